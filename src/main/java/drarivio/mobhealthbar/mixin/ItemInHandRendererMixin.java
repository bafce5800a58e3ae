/*
 * Before each call of the targeted renderItem method, runs an extended-range pick along the look
 * direction of minecraft.method_1560() and records the outcome in HpBar's static fields hitResult
 * and crosshairPickEntity. A first pick through method_5745 gives a hit point that caps the search
 * distance. HpBar.raycast then searches entities inside a box swept along the look vector, and a
 * close enough, renderable hit becomes crosshairPickEntity. The injection only writes these fields
 * and never cancels the call.
 */
package drarivio.mobhealthbar.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.config.ModConfigs;
import drarivio.mobhealthbar.gui.HpBar;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    @Inject(at = @At("HEAD"), method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V")
    public void renderItem(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers, class_746 player, int light, CallbackInfo ci) {

        // Cleared first, so that when the option is off, a null check fails or nothing qualifies,
        // no entity from an earlier call stays picked.
        HpBar.crosshairPickEntity = null;
        class_310 minecraft = class_310.method_1551();

        if (ModConfigs.SHOW_HOVERED_MOB) {
            // Extended-range pick from the camera entity to find the mob under the crosshair

            class_1297 entity = minecraft.method_1560();
            // All three are dereferenced below, so the pick is skipped instead of throwing when
            // any is null.
            if (entity != null && minecraft.field_1687 != null && class_310.method_1551().field_1724 != null) {
                double reach = class_310.method_1551().field_1724.method_5996(class_5134.field_47758).method_6194();
                double entityReach = ModConfigs.RENDER_DISTANCE;
                // The first pick uses the larger of the player's attribute value and
                // RENDER_DISTANCE, so the configured range can exceed the attribute.
                HpBar.hitResult = entity.method_5745(Math.max(reach, entityReach), tickDelta, false);

                class_243 eyePos = entity.method_5836(tickDelta);
                double distanceSq = reach;

                // After these lines reach holds the larger range and distanceSq its square; e.g.
                // attribute 3 and RENDER_DISTANCE 20 give reach 20 and distanceSq 400.
                distanceSq = Math.max(distanceSq, entityReach);
                reach = distanceSq;
                distanceSq *= distanceSq;

                // When the first pick hit something other than the field_1333 type, the limit
                // shrinks to that hit point's squared distance, so only entities nearer than it
                // can win below.
                if (HpBar.hitResult != null && HpBar.hitResult.method_17783() != class_239.class_240.field_1333) {
                    distanceSq = HpBar.hitResult.method_17784().method_1025(eyePos);

                    double blockReach = 0.0;
                    // With blockReach at 0 this holds for any hit at nonzero distance, so the
                    // result is rebuilt as a class_3965 at the same point, with a side taken from
                    // the eye-to-hit vector.
                    if (distanceSq > blockReach * blockReach) {
                        class_243 pos = HpBar.hitResult.method_17784();
                        HpBar.hitResult = class_3965.method_17778(pos, class_2350.method_10142(pos.field_1352 - eyePos.field_1352, pos.field_1351 - eyePos.field_1351, pos.field_1350 - eyePos.field_1350), class_2338.method_49638(pos));
                    }
                }

                class_243 lookVec = entity.method_5828(1.0F);
                class_243 endVec = eyePos.method_1031(lookVec.field_1352 * reach, lookVec.field_1351 * reach, lookVec.field_1350 * reach);
                // Search box: the entity's own box stretched along lookVec by reach, then grown by
                // 1 on every axis.
                class_238 aabb = entity.method_5829().method_18804(lookVec.method_1021(reach)).method_1009(1.0d, 1.0d, 1.0D);

                // Candidates are dropped when method_7325 is true or method_5863 is false;
                // distanceSq is passed as the limit.
                class_3966 entityhitresult = HpBar.raycast(entity, eyePos, endVec, aabb, (candidate) -> {
                    return !candidate.method_7325() && candidate.method_5863();
                }, distanceSq);

                if (entityhitresult != null) {
                    class_1297 hitEntity = entityhitresult.method_17782();
                    class_243 hitPos = entityhitresult.method_17784();
                    double hitDistanceSq = eyePos.method_1025(hitPos);
                    // A hit past the current limit or past RENDER_DISTANCE squared becomes a
                    // class_3965 at that point and picks no entity; e.g. attribute 4.5 and
                    // RENDER_DISTANCE 3 reject an entity 4 away, since 16 > 9.
                    if (hitDistanceSq > distanceSq || (hitDistanceSq > entityReach * entityReach)) {
                        HpBar.hitResult = class_3965.method_17778(hitPos, class_2350.method_10142(lookVec.field_1352, lookVec.field_1351, lookVec.field_1350), class_2338.method_49638(hitPos));
                    } else if (hitDistanceSq < distanceSq || HpBar.hitResult == null) {
                        HpBar.hitResult = entityhitresult;
                        // Any entity hit replaces hitResult, but only class_1309 or class_1533
                        // instances that pass HpBar.canRender become crosshairPickEntity.
                        if (hitEntity instanceof class_1309 || hitEntity instanceof class_1533) {
                            if (HpBar.canRender(hitEntity)) HpBar.crosshairPickEntity = hitEntity;
                        }
                    }
                }
            }
        }
    }
}
