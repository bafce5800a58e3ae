// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> PLAYER = new EntityType<>(ResourceLocation.parse("minecraft:player"), 0.6F, 1.8F);
    private final String name;

    public Player(Level level, String name) {
        super(PLAYER, level);
        this.name = name;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    /**
     * Fixed at the default, whereas Minecraft reads the player's interaction range attributes, as
     * it also does for entityInteractionRange.
     */
    public double blockInteractionRange() {
        return 4.5;
    }

    public double entityInteractionRange() {
        return 3.0;
    }
}
