// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public Component getName() {
        return type.getDescription();
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public Vec3 getEyePosition(float partialTick) {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    /** Every entity of the stand-in looks along +Z, level: yaw and pitch 0. */
    public float getViewYRot(float partialTick) {
        return 0.0F;
    }

    public float getXRot() {
        return 0.0F;
    }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(getXRot());
        double yaw = Math.toRadians(-getViewYRot(partialTick));
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Traces no blocks and always returns a miss at the ray's end, whereas Minecraft clips the ray
     * against the level's blocks.
     */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        Vec3 view = getViewVector(partialTick);
        Vec3 end = getEyePosition(partialTick).add(view.x * distance, view.y * distance, view.z * distance);
        return BlockHitResult.miss(end, Direction.getApproximateNearest(view.x, view.y, view.z), BlockPos.containing(end));
    }

    public EntityAttachments getAttachments() {
        return new EntityAttachments(type.getHeight());
    }

    /**
     * Always empty, and getRootVehicle returns the entity itself, whereas in Minecraft both follow
     * who rides what.
     */
    public List<Entity> getPassengers() {
        return List.of();
    }

    public Entity getRootVehicle() {
        return this;
    }

    public boolean canRiderInteract() {
        return false;
    }

    /**
     * Fixed false here, whereas Minecraft reads the entity's invisibility flag.
     */
    public boolean isInvisible() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public float getPickRadius() {
        return 0.0F;
    }

    /** The stand-in draws no custom names, so there is nothing to hide. */
    public void setCustomNameVisible(boolean visible) {
    }
}
