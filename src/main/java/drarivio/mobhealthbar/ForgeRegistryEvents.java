/*
 * Finds the entity the camera is aiming at and draws a configurable health bar and name above
 * living entities on the client. Each render of the camera's own player model in third person, and
 * each first-person hand render, casts a ray from the eye. That ray stores the aimed entity in
 * crosshairPickEntity and the combined block or entity result in hitResult. The two-argument
 * renderHpBar reads crosshairPickEntity for its hover rule and combines it with the damaged,
 * aggressive, blacklist, distance and global toggle settings. The CanRender handler blanks player
 * name tags unless players are blacklisted, and a key binding opens the bar chooser screen.
 */
package drarivio.mobhealthbar;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityAttachment;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import drarivio.mobhealthbar.configs.ConfigHolder;
import drarivio.mobhealthbar.configs.HpBarModConfig;

/**
 * Registered only for the client distribution, so every handler here can rely on
 * Minecraft.getInstance().
 */
@EventBusSubscriber(modid = "mobhealthbar", value = Dist.CLIENT)
public class ForgeRegistryEvents {
    /**
     * Entity that passes the hover rule. Each pick handler sets it to null first and assigns it
     * only when a living entity or item frame is aimed at within range, so a frame with no valid
     * target clears it.
     */
    @Nullable public static Entity crosshairPickEntity = null;
    /**
     * Result of the latest pick: the entity hit, a block hit within block reach, or a miss built
     * in place of a farther block or entity hit. Both pick handlers write it, and nothing in this
     * class reads it.
     */
    @Nullable public static HitResult hitResult;

    @SubscribeEvent
    public static void KeyPressed(InputEvent.Key event){
        // Checked on every key event, so any key press while the chooser binding is held opens a
        // new HpBarChooser screen.
        if (KeyHandler.OPEN_CHOOSER_WINDOW.isDown()){
            Minecraft.getInstance().setScreen(new HpBarChooser());
        }
    }
    /**
     * Returns true when the squared distance is at or below the value in HP_BAR_TYPE[3], which is
     * used as it is. A value of 64 admits entities up to 8 blocks away. Both branches run the same
     * test, so the entity type does not change the result.
     */
    public static boolean isNameplateInRenderDistance(Entity pEntity, double pSquareDistance) {
        if (pEntity instanceof LivingEntity) {
            return !(pSquareDistance > HpBarModConfig.HP_BAR_TYPE[3].get());
        } else {
            return !(pSquareDistance > HpBarModConfig.HP_BAR_TYPE[3].get());
        }
    }

    /**
     * Runs after each player model render but acts only when the rendered player's name equals the
     * camera entity's name, so the pick is tied to the viewer's own model. Names are compared as
     * plain strings.
     */
    @SubscribeEvent
    public static void renderThirdPerson(RenderPlayerEvent.Post event) {
        String name = ((PlayerRenderState) event.getRenderState()).name;
        if (name.equals(Minecraft.getInstance().cameraEntity.getName().getString())) {
            // Cleared before the config check, so turning SHOW_HOVERED_MOB off leaves no stale
            // target.
            crosshairPickEntity = null;
            Minecraft minecraft = Minecraft.getInstance();
            boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
            if (hoveredOver) {
                Entity entity = minecraft.getCameraEntity();
                if (entity != null && minecraft.level != null) {
                    // Fraction between ticks, so the eye position matches the rendered frame
                    // rather than the last tick.
                    float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(true);
                    double reach = minecraft.player.blockInteractionRange();
                    // Entity reach is widened by HP_BAR_TYPE[3], the same setting that limits bar
                    // distance. Example: entity range 3 and a setting of 32 give entityReach 35,
                    // and the ray length becomes max(block range, 35).
                    double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get();
                    // Block ray cast to the larger of the two ranges. The false third argument
                    // makes fluids pass through.
                    hitResult = entity.pick(Math.max(reach, entityReach), partialTick, false);

                    Vec3 eyePos = entity.getEyePosition(partialTick);
                    reach = Math.max(reach, entityReach);
                    // Limit for the entity search when the block ray hits nothing: with the
                    // example above, 35 squared is 1225.
                    double hitDistSq = reach * reach;

                    if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                        // A real block hit narrows the entity search to entities nearer than that
                        // block, so walls hide entities behind them.
                        hitDistSq = hitResult.getLocation().distanceToSqr(eyePos);
                        double blockReach = minecraft.player.blockInteractionRange();
                        // A block past normal block reach becomes a miss at the same spot, with
                        // its face approximated from the eye-to-hit vector. hitDistSq keeps that
                        // block's distance, so the block still blocks entities behind it.
                        if (hitDistSq > blockReach * blockReach) {
                            Vec3 pos = hitResult.getLocation();
                            hitResult = BlockHitResult.miss(pos,
                                    Direction.getApproximateNearest(pos.x - eyePos.x, pos.y - eyePos.y, pos.z - eyePos.z), BlockPos.containing(pos));
                        }
                    }

                    // The view vector uses partial tick 1.0, while the eye position uses the
                    // interpolated value.
                    Vec3 viewVec = entity.getViewVector(1.0F);
                    Vec3 endPos = eyePos.add(viewVec.x * reach, viewVec.y * reach, viewVec.z * reach);
                    // The camera entity's box is swept along the whole ray and grown by one block
                    // on each side, so getEntityHitResult only tests entities that could touch the
                    // ray.
                    AABB aabb = entity.getBoundingBox().expandTowards(viewVec.scale(reach)).inflate(1.0, 1.0, 1.0);
                    // Spectators and non-pickable entities are excluded, and hitDistSq caps how
                    // far an accepted entity may be.
                    EntityHitResult entityHit = getEntityHitResult(entity, eyePos, endPos, aabb,
                            candidate -> !candidate.isSpectator() && candidate.isPickable(), hitDistSq);

                    if (entityHit != null) {
                        Entity hitEntity = entityHit.getEntity();
                        Vec3 hitLocation = entityHit.getLocation();
                        double entityDistSq = eyePos.distanceToSqr(hitLocation);

                        // An entity hit past the block hit or past entityReach is dropped and
                        // recorded as a miss at its clip point. If entityDistSq equals hitDistSq
                        // exactly and hitResult is set, neither branch runs and the block result
                        // stays.
                        if (entityDistSq > hitDistSq || entityDistSq > entityReach * entityReach) {
                            hitResult = BlockHitResult.miss(hitLocation,
                                    Direction.getApproximateNearest(viewVec.x, viewVec.y, viewVec.z),
                                    BlockPos.containing(hitLocation));
                        } else if (entityDistSq < hitDistSq || hitResult == null) {
                            hitResult = entityHit;

                            // Only living entities and item frames become the hover target. Other
                            // entities still replace hitResult but leave crosshairPickEntity null.
                            if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame) {
                                // This distance is measured from the renderer's camera to the
                                // entity, not to the ray's clip point.
                                if (isNameplateInRenderDistance(hitEntity, minecraft.getEntityRenderDispatcher().distanceToSqr(hitEntity))) {
                                    crosshairPickEntity = hitEntity;
                                }
                            }
                        }
                    }
                }
            }
            }
        }

    /**
     * Performs the same pick as renderThirdPerson on each first-person hand render. Unlike that
     * handler, it needs no name match and clears crosshairPickEntity at the start of every call.
     */
    @SubscribeEvent
    public static void renderFirstPerson(RenderHandEvent event) {
        crosshairPickEntity = null;
        Minecraft minecraft = Minecraft.getInstance();
        boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
        if (hoveredOver) {
            Entity entity = minecraft.getCameraEntity();
            if (entity != null && minecraft.level != null) {
                float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(true);
                double reach = minecraft.player.blockInteractionRange();
                double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get();
                hitResult = entity.pick(Math.max(reach, entityReach), partialTick, false);

                Vec3 eyePos = entity.getEyePosition(partialTick);
                reach = Math.max(reach, entityReach);
                double hitDistSq = reach * reach;

                if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                    hitDistSq = hitResult.getLocation().distanceToSqr(eyePos);
                    double blockReach = minecraft.player.blockInteractionRange();
                    if (hitDistSq > blockReach * blockReach) {
                        Vec3 pos = hitResult.getLocation();
                        hitResult = BlockHitResult.miss(pos,
                                Direction.getApproximateNearest(pos.x - eyePos.x, pos.y - eyePos.y, pos.z - eyePos.z), BlockPos.containing(pos));
                    }
                }

                Vec3 viewVec = entity.getViewVector(1.0F);
                Vec3 endPos = eyePos.add(viewVec.x * reach, viewVec.y * reach, viewVec.z * reach);
                AABB aabb = entity.getBoundingBox().expandTowards(viewVec.scale(reach)).inflate(1.0, 1.0, 1.0);
                EntityHitResult entityHit = getEntityHitResult(entity, eyePos, endPos, aabb,
                        candidate -> !candidate.isSpectator() && candidate.isPickable(), hitDistSq);

                if (entityHit != null) {
                    Entity hitEntity = entityHit.getEntity();
                    Vec3 hitLocation = entityHit.getLocation();
                    double entityDistSq = eyePos.distanceToSqr(hitLocation);

                    if (entityDistSq > hitDistSq || entityDistSq > entityReach * entityReach) {
                        hitResult = BlockHitResult.miss(hitLocation,
                                Direction.getApproximateNearest(viewVec.x, viewVec.y, viewVec.z),
                                BlockPos.containing(hitLocation));
                    } else if (entityDistSq < hitDistSq || hitResult == null) {
                        // The same nearer-than-block rule applies here, so an entity at exactly
                        // the block's distance does not replace the block result.
                        hitResult = entityHit;

                        if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame) {
                            if (isNameplateInRenderDistance(hitEntity, minecraft.getEntityRenderDispatcher().distanceToSqr(hitEntity))) {
                                crosshairPickEntity = hitEntity;
                            }
                        }
                    }
                }
            }
        }
    }

    // Hitboxes are inflated by at least one block, more for distant entities, so they are easier to target.
    @Nullable
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 startVec, Vec3 endVec, AABB boundingBox, Predicate<Entity> filter, double pMaxDistance) {
        // Scans each entity in the box that passes the filter and grows its hitbox by its pick
        // radius plus a margin. It keeps the one whose entry point is nearest the start, and
        // pMaxDistance is the starting limit. It returns the entity with that entry point, or with
        // the start point when a grown box encloses the start and the ray has no entry into it.
        Level level = shooter.level();
        double nearestDistSq = pMaxDistance;
        Entity nearest = null;
        Vec3 nearestPos = null;

        for(Entity candidate : level.getEntities(shooter, boundingBox, filter)) {
            // Margin in blocks is the camera distance divided by 50, but never below 1, so the 0.1
            // floor has no effect. At 30 blocks it is 1, at 100 blocks 2, and at 150 blocks 3.
            double blur = Math.max(1D, Math.max(0.1F, Math.sqrt(Minecraft.getInstance().getEntityRenderDispatcher().distanceToSqr(candidate)) / 50));
            AABB aabb = candidate.getBoundingBox().inflate(candidate.getPickRadius() + blur);
            // Point where the segment from startVec to endVec enters the grown box, or empty when
            // the segment misses it.
            Optional<Vec3> optional = aabb.clip(startVec, endVec);
            // A hitbox that already encloses the eye counts as distance 0 and sets nearestDistSq to
            // 0. A later enclosing entity replaces it, and so does any entity the ray clips
            // afterwards.
            if (aabb.contains(startVec)) {
                // True whenever pMaxDistance is non-negative, as with the squared distances the
                // pick handlers pass, because nearestDistSq only ever holds pMaxDistance, 0 or a
                // clip distance.
                if (nearestDistSq >= 0.0D) {
                    nearest = candidate;
                    nearestPos = optional.orElse(startVec);
                    nearestDistSq = 0.0D;
                }
            } else if (optional.isPresent()) {
                Vec3 clipPos = optional.get();
                // Squared, to compare with the squared pMaxDistance.
                double distSq = startVec.distanceToSqr(clipPos);
                if (distSq < nearestDistSq || nearestDistSq == 0.0D) {
                    // An entity in the shooter's own vehicle stack that riders cannot interact
                    // with is taken only while nearestDistSq is 0, and it leaves nearestDistSq
                    // unchanged. Any other entity along the ray still replaces it.
                    if (candidate.getRootVehicle() == shooter.getRootVehicle() && !candidate.canRiderInteract()) {
                        if (nearestDistSq == 0.0D) {
                            nearest = candidate;
                            nearestPos = clipPos;
                        }
                    } else {
                        nearest = candidate;
                        nearestPos = clipPos;
                        nearestDistSq = distSq;
                    }
                }
            }
        }

        // Null only when no candidate was accepted.
        return nearest == null ? null : new EntityHitResult(nearest, nearestPos);
    }

    /**
     * Hides player name tags by replacing their content with an empty literal, unless the
     * blacklist holds exactly minecraft:player, in which case the normal tag stays. Players with
     * passengers and invisible players are left untouched.
     */
    @SubscribeEvent
    public static void renderHpBar(RenderNameTagEvent.CanRender event) {
        if (event.getEntity() instanceof Player entity) {
            if (!(entity.getPassengers().isEmpty()) || entity.isInvisible()) return;
            boolean showPlayerNameTag = false;
            // Entries are split on commas and not trimmed, so an entry with a leading space does
            // not match.
            String[] blacklist = HpBarModConfig.BLACKLIST.get().split(",");
            for (String entry:blacklist){
                if (entry.equals("minecraft:player")){
                    showPlayerNameTag = true;
                    break;
                }
            }
            if (!showPlayerNameTag) event.setContent(Component.literal(""));
        }
    }
    /**
     * Skips null entities, entities with passengers, invisible ones and any type other than Mob,
     * Player or ArmorStand. It decides visibility from config and the stored pick, then raises the
     * pose from its current origin by the entity's height plus 1.2. It draws the bar style chosen
     * by HP_BAR_TYPE[0] with optional name and hp text, then pops the pose it pushed.
     */
    public static void renderHpBar(PoseStack matrixStack, LivingEntity entity) {
        if (entity != null) {
            // Fixed at 1.0, so the name-tag attachment uses the current view yaw rather than an
            // interpolated one.
            float partialTick = 1.0f;
            if (!(entity.getPassengers().isEmpty()) || entity.isInvisible()) return;
            if ( entity instanceof Mob || entity instanceof Player || entity instanceof ArmorStand) {
                // Clears the entity's own custom-name-visible flag before any visibility check, so
                // this happens even when no bar is drawn.
                entity.setCustomNameVisible(false);
                Minecraft minecraft = Minecraft.getInstance();
                float health = entity.getHealth();
                float maxHp = entity.getMaxHealth();
                double distSq = minecraft.getEntityRenderDispatcher().distanceToSqr(entity);
                Font fontRenderer = minecraft.font;
                boolean aggressiveOnly = ConfigHolder.COMMON.SHOW_ON_AGGRO.get();
                // True only when SHOW_DAMAGED is on and health is below maximum.
                boolean damaged = ConfigHolder.COMMON.SHOW_DAMAGED.get() && health < maxHp;
                boolean showAggressiveMob = false;
                boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
                boolean showHoveredOverMob = false;
                if (hoveredOver){
                    // Reference equality with the entity stored by the last pick handler that ran.
                    if (crosshairPickEntity == entity){
                        showHoveredOverMob = true;
                    }
                }
                if (aggressiveOnly){
                    if (entity instanceof Mob){
                        if (((Mob) entity).isAggressive()){
                            showAggressiveMob = true;
                        }
                    }
                }
                // The bar shows when any enabled mode matches (hovered target, damaged, or
                // aggressive mob), or when all three modes are off so every entity qualifies.
                // Example: with only SHOW_DAMAGED on, a zombie at 20/20 is hidden and one at 19/20
                // is shown, if the blacklist, distance and toggle allow it.
                boolean shouldShowMob = true;
                // Each entry is compared exactly with the registry id, for example
                // minecraft:zombie. Every entry is checked, with no early exit.
                String[] blacklist = HpBarModConfig.BLACKLIST.get().split(",");
                for (String entry:blacklist){
                    if (entity.getType().builtInRegistryHolder().key().location().toString().equals(entry)){
                        shouldShowMob = false;
                    }
                }


                // A null attachment means nothing is drawn. Only its presence matters, since the
                // bar height comes from getBbHeight.
                Vec3 nameTagPos = (entity.getAttachments().getNullable(EntityAttachment.NAME_TAG, 0, entity.getViewYRot(partialTick)));
                // The crosshair entity, like every other route, still needs the blacklist,
                // distance check and global toggle to allow it.
                if (nameTagPos != null && (hoveredOver && showHoveredOverMob || damaged || aggressiveOnly && showAggressiveMob || !(ConfigHolder.COMMON.SHOW_DAMAGED.get()) && !aggressiveOnly && !hoveredOver) && shouldShowMob
                        && isNameplateInRenderDistance(entity, distSq) && HpBarModConfig.TOGGLE_HP_BARS.get()) {
                        // Index 0 of HP_BAR_TYPE picks the style, 1 and 2 give x and y offsets in
                        // text units, and 3 is the distance setting used above.
                        int posXAdd = HpBarModConfig.HP_BAR_TYPE[1].get();
                        int posYAdd = HpBarModConfig.HP_BAR_TYPE[2].get();
                        double scaleAdd = HpBarModConfig.HP_BAR_SCALE[0].get();
                        float nameTagHeight = entity.getBbHeight() + 1.2F;
                        {
                            // Pushed here and popped after drawing, outside the LocalPlayer check,
                            // so the stack stays balanced for every entity that gets this far.
                            matrixStack.pushPose();
                            matrixStack.translate(0.0, nameTagHeight, 0.0);
                            // Turns the quad to face the camera. The negative y scale makes later
                            // y values grow downward like screen text, and 0.025 makes one text
                            // unit 1/40 of a block.
                            matrixStack.mulPose(minecraft.getEntityRenderDispatcher().cameraOrientation());
                            matrixStack.scale(0.025F, -0.025F, 0.025F);
                        }


                        // Negated half width centres the name, and because width is an int the
                        // halving truncates.
                        float nameX = -fontRenderer.width(entity.getName().getString()) / 2;
                        // A living entity under 1 hp shows as 1, so it never reads 0 while alive,
                        // and values above maxHp are clamped. Health 0.4 of 20 shows as 1/20.
                        float hp = health < 1.0F && health > 0.0F ? 1.0F : health;
                        if (hp > maxHp) {
                            hp = maxHp;
                        }
                        // The hp text is centred the same way. hp and maxHp are cast to int, so
                        // 12.5 shows as 12.
                        float hpWidth = -fontRenderer.width((int) hp + "/" + (int) maxHp) / 2;


                        // The local player gets no bar or text, though the pose is still pushed
                        // and popped.
                        if (!(entity instanceof LocalPlayer)) {

                            {
                                // Binds the bar texture and enables depth testing. The matching
                                // disable after popPose runs even when this branch is skipped.
                                GuiHelper.bind(MobHealthBar.HpBarGui);
                                GuiHelper.enableDepthTest();
                            }


                            int hpBarType = (HpBarModConfig.HP_BAR_TYPE[0].get());

                            // These values stay in use when SHOW_BAR is off and the switch is
                            // skipped: 121 pixels for full health, with name and hp text at scale
                            // 0.7. Example: maxHp 20 and hp 10 give a multiplier of 6.05 and
                            // currentWidth floor(60.5) = 60.
                            float widthMultiplier = 121.0F / maxHp;
                            int currentWidth = (int) Math.floor(hp * widthMultiplier);

                            boolean textName = true;
                            boolean textHp = true;
                            float scaleText = 0.7f;
                            float translateText = 11;
                            float translateName = 0;
                            // Both branches shift y by 1.5 * (1 - scaleAdd). Scale 0.5 moves 0.75,
                            // scale 2 moves -1.5, and exactly 1 moves nothing.
                            if (scaleAdd < 1.0d) {
                                matrixStack.translate(0.0D, 1.5 * (1 - scaleAdd), 0.0D);
                            } else if (scaleAdd > 1.0d) {
                                matrixStack.translate(0.0D, -(scaleAdd - 1) * 1.5, 0.0D);
                            }
                            float scaleToFloat = (float) scaleAdd;
                            matrixStack.scale(scaleToFloat, scaleToFloat, scaleToFloat);

                            // halfMaxHp is the heart count. maxHp 30 gives 15 hearts and extraRows
                            // (15 - 1) / 10 = 1.
                            float halfMaxHp = Mth.ceil(maxHp / 2.0f);
                            float halfHp = Mth.ceil(hp / 2.0f);
                            // extraRows is the number of extra heart rows. maxHp 20 gives 10 hearts
                            // and extraRows 0, while maxHp 40 gives 20 hearts and extraRows 1.
                            int extraRows = (int) (halfMaxHp - 1) / 10;

                            // With SHOW_BAR off, no sprite is drawn and the text uses the values
                            // set above.
                            if (ConfigHolder.COMMON.SHOW_BAR.get()) {
                            // Each bar style draws a frame sprite, disables blending and steps
                            // 0.01 in z so the fill and frame do not share a depth. It then draws
                            // the fill sprite cut to currentWidth pixels from the left. Values not
                            // listed, including 1, use the default style.
                            switch (hpBarType) {
                                case 0:
                                default:
                                    widthMultiplier = 121.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 11;
                                    // Frame sprite is 126 by 11 from texture offset 0,0, and the
                                    // fill starts 3 units right and 2 down inside it.
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 0, 126, 11);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -62 + posXAdd, 22 + posYAdd, 0, 12, currentWidth, 7);

                                    // Only the default style adds this extra z step, and the text
                                    // gets one more after the switch.
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    break;
                                case 2:
                                    widthMultiplier = 121.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 11;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 20, 126, 11);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -62 + posXAdd, 22 + posYAdd, 0, 32, currentWidth, 7);
                                    break;
                                case 3:
                                    widthMultiplier = 121.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 12;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 40, 126, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -62 + posXAdd, 23 + posYAdd, 0, 53, currentWidth, 6);
                                    break;
                                case 4:
                                    // Hearts style: startX -5 is the step between half-heart
                                    // positions. Rows of up to ten containers are stacked 4 units
                                    // apart in y, and translateName moves the name by the same
                                    // total.
                                    int startX = -5;
                                    int startY = 20;

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    translateName = -extraRows * 4;

                                    int max;
                                    int curr;
                                    int xpos;

                                    // Row j covers hearts 10j+1 to 10j+10, and curr is zero or
                                    // negative for rows past current health, so those rows get no
                                    // fill. Example: maxHp 30 and hp 25 give row 0 max 10 and curr
                                    // 20, and row 1 max 5 and curr 5, which is two and a half
                                    // hearts.
                                    for (int j = 0; j <= extraRows; j++) {
                                        max = (int) Math.min(halfMaxHp - (j * 10), 10);
                                        curr = (int) Math.min(hp - (j * 20), 20);
                                        xpos = (int) Math.min(halfMaxHp - (j * 10), 10);
                                        // With more than one row, xpos is forced to 10 so a short
                                        // last row shares the left edge of full rows. A single row
                                        // is centred instead: its containers span -5*max to 5*max
                                        // - 1.
                                        if (extraRows > 0) {
                                            xpos = 10;
                                        }

                                        // Only even i draws, so max containers sit 10 units apart.
                                        // With xpos 10 they run from x -50 to 40 before posXAdd.
                                        for (int i = 1; i <= max * 2; i++) {
                                            if (i % 2 == 0) {
                                                blit(matrixStack, MobHealthBar.HpBarGui, (startX * 2) + (startX * xpos) - startX * i + posXAdd, startY + posYAdd - j * 4, 0, 62, 9, 9);
                                            }
                                        }

                                        matrixStack.translate(0.0D, 0.0D, 0.01D);
                                        // Each i is one half heart. Odd i draws the left 4-pixel
                                        // half from u 0 and even i the right half from u 4, so i=1
                                        // and i=2 land at -49 and -45, inside the container at
                                        // -50.
                                        for (int i = 1; i <= curr; i++) {
                                            if (i % 2 != 0) {
                                                blit(matrixStack, MobHealthBar.HpBarGui, 1 + startX + (startX * xpos) - startX * i + posXAdd, 21 + posYAdd - j * 4, 0, 72, 4, 7);
                                            } else {
                                                blit(matrixStack, MobHealthBar.HpBarGui, startX + (startX * xpos) - startX * i + posXAdd, 21 + posYAdd - j * 4, 4, 72, 4, 7);
                                            }
                                        }
                                        // Each row ends 0.02 further back in z than it started,
                                        // since only 0.01 was added within it.
                                        matrixStack.translate(0.0D, 0.0D, -0.03D);

                                    }

                                    widthMultiplier = 99.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    break;
                                case 5:
                                    widthMultiplier = 118.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 80, 126, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -62 + posXAdd, 22 + posYAdd, 0, 92, currentWidth, 7);
                                    break;
                                case 6:
                                    widthMultiplier = 118.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 100, 126, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -62 + posXAdd, 23 + posYAdd, 0, 113, currentWidth, 7);
                                    break;
                                case 7:
                                    widthMultiplier = 120.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -65 + (posXAdd), 20 + posYAdd, 0, 120, 126, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -63 + posXAdd, 22 + posYAdd, 0, 133, currentWidth, 8);
                                    break;
                                case 8:
                                    // Small icon style: the fill is at most 11 pixels wide. For
                                    // example, hp 10 of 20 gives floor(5.5) = 5.
                                    widthMultiplier = 11.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -8 + (posXAdd), 20 + posYAdd, 0, 142, 14, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -7 + posXAdd, 20 + posYAdd, 0, 154, currentWidth, 12);
                                    break;
                                case 9:
                                    widthMultiplier = 11.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -8 + (posXAdd), 20 + posYAdd, 0, 142, 14, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    // Vertical fill: the sprite is trimmed from the top by 11 -
                                    // currentWidth rows, moving both the y position and the
                                    // texture v down by that amount. hp 10 of 20 gives
                                    // currentWidth 5, a skip of 6 and a height of 6. Full health
                                    // gives height 12, and zero width still leaves 1 row.
                                    blit(matrixStack, MobHealthBar.HpBarGui, -7 + posXAdd, 20 + (11 - currentWidth) + posYAdd, 0, 154 + (11 - currentWidth), 14, 12 - (11 - currentWidth));
                                    break;
                                case 10:
                                    widthMultiplier = 99.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -55 + (posXAdd), 20 + posYAdd, 0, 166, 105, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -52 + posXAdd, 22 + posYAdd, 0, 178, currentWidth, 8);
                                    break;
                                case 11:
                                    widthMultiplier = 104.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -57 + (posXAdd), 20 + posYAdd, 0, 186, 110, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -54 + posXAdd, 22 + posYAdd, 0, 198, currentWidth, 8);
                                    break;
                                case 12:
                                    widthMultiplier = 99.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -55 + (posXAdd), 20 + posYAdd, 0, 206, 105, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -52 + posXAdd, 22 + posYAdd, 0, 218, currentWidth, 8);
                                    break;
                                case 13:
                                    widthMultiplier = 104.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -57 + (posXAdd), 20 + posYAdd, 0, 226, 110, 12);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -54 + posXAdd, 22 + posYAdd, 0, 238, currentWidth, 8);
                                    break;
                                case 14:
                                    widthMultiplier = 99.0F / maxHp;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStack, MobHealthBar.HpBarGui, -52 + (posXAdd), 20 + posYAdd, 0, 62, 101, 9);

                                    GuiHelper.disableBlend();
                                    matrixStack.translate(0.0D, 0.0D, 0.01D);
                                    blit(matrixStack, MobHealthBar.HpBarGui, -51 + posXAdd, 21 + posYAdd, 0, 72, currentWidth, 7);
                                    break;
                            }
                            }
                            // Steps the text 0.01 in z past the sprites.
                            matrixStack.translate(0.0D, 0.0D, 0.01D);
                            if (textName && ConfigHolder.COMMON.SHOW_NAME.get()) {
                                // translateName is nonzero only in the hearts style, where it
                                // lifts the name 4 units per extra row. The shift is not undone
                                // before the hp text, but the hearts style turns hp text off.
                                matrixStack.translate(0.0D, translateName, 0.0D);
                                GuiHelper.drawString(matrixStack, fontRenderer, entity.getName().getString(), (int) nameX - 2 + (posXAdd), 10 + posYAdd, 0xffffff, false);
                            }



                            if (textHp && ConfigHolder.COMMON.SHOW_HP.get()) {

                                if (posYAdd < 0) {
                                    // Moves the hp line down (y grows downward here) before
                                    // scaling, with a different factor for negative and
                                    // non-negative posYAdd. With posYAdd 0 and scale 0.7 the shift
                                    // is 11.5 * 0.7 = 8.05.
                                    matrixStack.translate(0.0D, 11.5F * scaleText * (posYAdd * 0.0375F + 1.0F), 0.0D);
                                } else {
                                    matrixStack.translate(0.0D, 11.5F * scaleText * (posYAdd * 0.036F + 1.0F), 0.0D);
                                }
                                // Because this scale comes after the translate, the coordinates in
                                // the drawString below are in scaled units.
                                matrixStack.scale(scaleText, scaleText, scaleText);

                                GuiHelper.drawString(matrixStack, fontRenderer, (int) hp + "/" + (int) maxHp, (int) hpWidth + (posXAdd), 22 + posYAdd, 0xffffff, false);
                            }

                        }
                        {
                            matrixStack.popPose();
                            // Runs for every entity that passed the visibility check, including
                            // the local player, for whom depth testing was not enabled in this
                            // method.
                            GuiHelper.disableDepthTest();
                        }


                }
            }
        }
    }
    /**
     * Forwards to GuiHelper.blit with the same arguments. The style code passes texture offsets
     * and sprite sizes through it.
     */
    public static void blit(PoseStack matrixStack, ResourceLocation res, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight ) {
        GuiHelper.blit(matrixStack, res, x, y, uOffset, vOffset, uWidth, vHeight);
    }
}
