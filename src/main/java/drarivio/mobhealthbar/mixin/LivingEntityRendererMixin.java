/*
 * Hooks into living-entity rendering so a health bar can be drawn for each entity. When the render
 * state is extracted, the entity is stored on that state through ILivingEntityRenderState. Later,
 * render reads the entity back and passes it with the pose stack to
 * ForgeRegistryEvents.renderHpBar. Extraction must therefore run before render on the same state
 * object.
 */
package drarivio.mobhealthbar.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.ForgeRegistryEvents;
import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

@Mixin(value = LivingEntityRenderer.class, remap = false)
public abstract class LivingEntityRendererMixin<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
{
    @Inject(at = @At("HEAD"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci)
    {
        ((ILivingEntityRenderState)renderState).setEntity(entity);
    }

    /**
     * The wildcard pattern matches any target method whose name starts with render.
     */
    @Inject(at = @At("HEAD"), method = "render*")
    public void render(S livingEntityRenderState, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight, CallbackInfo info)
    {
        // Skips states whose entity was never set, so renderHpBar always receives an entity.
        if (((ILivingEntityRenderState)livingEntityRenderState).getEntity() != null)
            ForgeRegistryEvents.renderHpBar(matrixStack, ((ILivingEntityRenderState)livingEntityRenderState).getEntity());
    }
}
