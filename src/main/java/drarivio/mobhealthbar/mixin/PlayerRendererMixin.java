/*
 * Extends the renderer for class_1007 so that, after each render of a player state whose
 * field_53529 equals the name of the field_1719 entity, the same extended-range pick as
 * ItemInHandRendererMixin runs and writes HpBar.hitResult and HpBar.crosshairPickEntity.
 * method_3936 casts its generic state and routes through method_4054, which renders normally
 * through super and then picks. Unlike the other mixin, tickDelta is read from method_61966 rather
 * than passed in.
 */
package drarivio.mobhealthbar.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1533;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;

import drarivio.mobhealthbar.config.ModConfigs;
import drarivio.mobhealthbar.gui.HpBar;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerRendererMixin extends class_922<class_742, class_10055, class_591> {
    public PlayerRendererMixin(class_5617.class_5618 ctx, class_591 model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    @Override
    public void method_4054(class_10055 livingEntityRenderState, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // Super runs first, so normal rendering is finished before the pick overwrites the HpBar
        // fields.
        super.method_4054(livingEntityRenderState, matrixStack, vertexConsumerProvider, i);
        render(livingEntityRenderState);
    }

    private void render(class_10055 livingEntityRenderState) {
        // No tick delta reaches this method, so it is read on each call, with true passed to
        // method_60637.
        float tickDelta = class_310.method_1551().method_61966().method_60637(true);
        // Only when rendering the camera entity's own player
        if (livingEntityRenderState != null && class_310.method_1551().field_1719 != null && livingEntityRenderState.field_53529 != null && class_310.method_1551().field_1719.method_5477() != null && livingEntityRenderState.field_53529.equals(class_310.method_1551().field_1719.method_5477().getString())) {
            // Reached only when the state's field_53529 equals the field_1719 name. The && chain
            // checks each link for null before dereferencing it, and states of any other player
            // leave the HpBar fields untouched.
            HpBar.crosshairPickEntity = null;
            class_310 minecraft = class_310.method_1551();

            if (ModConfigs.SHOW_HOVERED_MOB) {
                // Extended-range pick from the camera entity to find the mob under the crosshair

                class_1297 entity = minecraft.method_1560();
                // Same guard as in the other mixin: every dereferenced object is checked before
                // the pick.
                if (entity != null && minecraft.field_1687 != null && class_310.method_1551().field_1724 != null) {
                    double reach = class_310.method_1551().field_1724.method_5996(class_5134.field_47758).method_6194();
                    double entityReach = ModConfigs.RENDER_DISTANCE;
                    // The first pick spans the larger of the attribute value and RENDER_DISTANCE;
                    // its result may be replaced below.
                    HpBar.hitResult = entity.method_5745(Math.max(reach, entityReach), tickDelta, false);

                    class_243 eyePos = entity.method_5836(tickDelta);
                    double distanceSq = reach;

                    // reach becomes the larger range and distanceSq its square, e.g. 20 and 400
                    // for attribute 3 and RENDER_DISTANCE 20.
                    distanceSq = Math.max(distanceSq, entityReach);
                    reach = distanceSq;
                    distanceSq *= distanceSq;

                    // Any first hit not of the field_1333 type lowers the limit to that hit's
                    // squared distance from the eye.
                    if (HpBar.hitResult != null && HpBar.hitResult.method_17783() != class_239.class_240.field_1333) {
                        distanceSq = HpBar.hitResult.method_17784().method_1025(eyePos);

                        double blockReach = 0.0;
                        // blockReach is 0, so every hit at nonzero distance is rebuilt as a
                        // class_3965 at its own point.
                        if (distanceSq > blockReach * blockReach) {
                            class_243 pos = HpBar.hitResult.method_17784();
                            HpBar.hitResult = class_3965.method_17778(pos, class_2350.method_10142(pos.field_1352 - eyePos.field_1352, pos.field_1351 - eyePos.field_1351, pos.field_1350 - eyePos.field_1350), class_2338.method_49638(pos));
                        }
                    }

                    class_243 lookVec = entity.method_5828(1.0F);
                    class_243 endVec = eyePos.method_1031(lookVec.field_1352 * reach,
                            lookVec.field_1351 * reach, lookVec.field_1350 * reach);
                    // The bounding box is swept along lookVec by reach and grown by 1 per axis to
                    // form the search volume.
                    class_238 aabb = entity.method_5829().method_18804(lookVec.method_1021(reach)).method_1009(1.0d, 1.0d, 1.0D);

                    // The raycast skips candidates where method_7325 is true or method_5863 is
                    // false, under the limit distanceSq.
                    class_3966 entityhitresult = HpBar.raycast(entity, eyePos, endVec, aabb, (candidate) -> {
                        return !candidate.method_7325() && candidate.method_5863();
                    }, distanceSq);

                    if (entityhitresult != null) {
                        class_1297 hitEntity = entityhitresult.method_17782();
                        class_243 hitPos = entityhitresult.method_17784();
                        double hitDistanceSq = eyePos.method_1025(hitPos);
                        // Hits beyond the limit or beyond RENDER_DISTANCE squared only set a
                        // class_3965 at the hit point; no entity is picked.
                        if (hitDistanceSq > distanceSq || (hitDistanceSq > entityReach * entityReach)) {
                            HpBar.hitResult = class_3965.method_17778(hitPos, class_2350.method_10142(lookVec.field_1352, lookVec.field_1351, lookVec.field_1350), class_2338.method_49638(hitPos));
                        } else if (hitDistanceSq < distanceSq || HpBar.hitResult == null) {
                            HpBar.hitResult = entityhitresult;
                            // The picked entity must be a class_1309 or class_1533 instance and
                            // pass HpBar.canRender.
                            if (hitEntity instanceof class_1309 || hitEntity instanceof class_1533) {
                                if (HpBar.canRender(hitEntity)) HpBar.crosshairPickEntity = hitEntity;
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    protected float method_55831(class_10017 state) {
        // The state must be a class_10042 or the cast throws ClassCastException; the value comes
        // from the parent's method_55832.
        return super.method_55832((class_10042) state);
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Forwarding to method_4054 makes renders through this entry point also run the pick; a
        // state that is not a class_10055 fails the cast with ClassCastException.
        method_4054((class_10055) state, matrices, vertexConsumers, light);
    }
}
