// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// Draws no model: it fills the render state and prints the name tag the state is left with.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
    public void extractRenderState(T entity, S state, float partialTick) {
        state.nameTag = null;
        if (entity instanceof Player player) {
            if (state instanceof PlayerRenderState playerState) {
                playerState.name = player.getName().getString();
            }
            // As in the game, the camera's own player shows no name tag.
            if (player != Minecraft.getInstance().getCameraEntity()) {
                state.nameTag = NeoForge.EVENT_BUS.post(new RenderNameTagEvent.CanRender(entity, entity.getName())).getContent();
            }
        }
    }

    public void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (state.nameTag != null) {
            System.out.println("name tag \"" + state.nameTag.getString() + "\"");
        }
    }
}
