// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        KeyMapping.MAP.put(mapping.getKey().getValue(), mapping);
        System.out.println("key mapping registered: " + Component.translatable(mapping.getName()).getString() + " ["
                + Component.translatable(mapping.getCategory()).getString() + "] on key " + mapping.getKey().getValue());
    }
}
