package drarivio.mobhealthbar.interfaces;

import net.minecraft.world.entity.LivingEntity;

/**
 * Added to LivingEntityRenderState by LivingEntityRenderStateMixin, so the renderer's render call
 * can reach the entity the state was filled from.
 */
public interface ILivingEntityRenderState {
    void setEntity(LivingEntity entity);

    LivingEntity getEntity();
}
