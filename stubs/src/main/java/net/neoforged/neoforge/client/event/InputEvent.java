// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}
