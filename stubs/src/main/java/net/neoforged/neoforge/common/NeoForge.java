// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** Set by the stand-in loader (ModLoader) to the bus it built. */
    public static IEventBus EVENT_BUS;
}
