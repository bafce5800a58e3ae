/*
 * Adds a field to LivingEntityRenderState through Mixin so each render state can hold an entity;
 * getEntity returns null until setEntity has run on that state.
 */
package drarivio.mobhealthbar.mixin;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

@Mixin(value = LivingEntityRenderState.class, remap = false)
public class LivingEntityRenderStateMixin implements ILivingEntityRenderState
{
    @Unique
    private LivingEntity mobhealthbar$entity;

    @Override
    public void setEntity(LivingEntity entity)
    {
        this.mobhealthbar$entity = entity;
    }

    @Override
    public LivingEntity getEntity()
    {
        return this.mobhealthbar$entity;
    }
}
