// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RenderHandEvent extends Event {
}
