// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    private final ResourceLocation id;
    private final float width;
    private final float height;

    public EntityType(ResourceLocation id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return new Holder.Reference<>(new ResourceKey<>(id));
    }

    /** The English name: "armor_stand" reads "Armor Stand". */
    public Component getDescription() {
        return Component.literal(Arrays.stream(id.getPath().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
