// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class NeoForgeMod {
    public static final Holder<Attribute> NAMETAG_DISTANCE = new Holder.Reference<>(
            new ResourceKey<>(ResourceLocation.parse("neoforge:nametag_distance")), new Attribute(64.0));
}
