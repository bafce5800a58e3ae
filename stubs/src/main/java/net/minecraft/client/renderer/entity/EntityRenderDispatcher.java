// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// The camera sits at the camera entity's eyes and looks along its view.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Minecraft minecraft;

    public EntityRenderDispatcher(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Vec3 cameraPosition() {
        return minecraft.getCameraEntity().getEyePosition(1.0F);
    }

    public double distanceToSqr(Entity entity) {
        return cameraPosition().distanceToSqr(entity.position());
    }

    public Quaternionf cameraOrientation() {
        Entity camera = minecraft.getCameraEntity();
        return new Quaternionf().rotationYXZ((float) Math.PI - camera.getViewYRot(1.0F) * ((float) Math.PI / 180F), -camera.getXRot() * ((float) Math.PI / 180F), 0.0F);
    }
}
