/*
 * A Minecraft client screen that edits the health-bar settings in ConfigHolder.COMMON and draws a
 * live preview of the chosen bar style. init adds one widget per setting, and each callback writes
 * the new value and saves it straight away. render redraws the panel texture, labels and values
 * from the config every frame, so a change shows on the next frame. The preview is a fixed mob at
 * 15 of 20 health, drawn with the style read from HpBarModConfig.HP_BAR_TYPE[0]. The configured
 * chooser key or Escape closes the screen.
 */
package drarivio.mobhealthbar;

import com.mojang.blaze3d.opengl.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

import drarivio.mobhealthbar.buttons.next_arrow.NextButton;
import drarivio.mobhealthbar.buttons.normalbutton.OldButton;
import drarivio.mobhealthbar.buttons.on_off.OnOffButton;
import drarivio.mobhealthbar.buttons.previous.PreviousButton;
import drarivio.mobhealthbar.configs.ConfigHolder;
import drarivio.mobhealthbar.configs.HpBarModConfig;

/**
 * Every widget position and text row is an offset from the screen centre, so the arrow buttons
 * line up with the value text drawn in render.
 */
public class HpBarChooser extends Screen {
    /**
     * Panel background sheet; render copies its 144x123 top-left region.
     */
    public static final ResourceLocation HP_BAR_CHOOSE = ResourceLocation.tryBuild("mobhealthbar", "textures/gui/hpbar_choose.png");
    /**
     * Bar sheet where each style has a background strip with its fill strip a few pixels below it,
     * both sampled from a 256x256 texture.
     */
    public static final ResourceLocation HP_BAR_GUI = ResourceLocation.tryBuild("mobhealthbar", "textures/gui/hpbar.png");
    /**
     * Always prints two fraction digits, so a scale of 1 shows as 1.00 and the value column does
     * not change width between steps.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The translatable key is the screen title; render draws its own heading instead.
     */
    protected HpBarChooser() {
        super(Component.translatable("mobhealthbar.hpbarchooser"));
    }

    @Override
    protected void init() {
        // Positions are computed from width and height when init runs. The on/off button flips
        // TOGGLE_HP_BARS and saves it at once, so closing the screen loses nothing.
        this.addRenderableWidget(new OnOffButton((width / 2) + 59, (height / 2) - 27, 15, 15, Component.literal(""), button -> {
            if(ConfigHolder.COMMON.TOGGLE_HP_BARS.get())
                ConfigHolder.COMMON.TOGGLE_HP_BARS.set(false);
            else
                ConfigHolder.COMMON.TOGGLE_HP_BARS.set(true);
            ConfigHolder.COMMON.TOGGLE_HP_BARS.save();
        }));
        this.addRenderableWidget(new NextButton((width / 2) + 64, (height / 2) + 24, 7, 11, Component.literal(""), button -> {
            // Type is kept between 1 and MobHealthBar.maxHpBars: at either end the matching arrow
            // does nothing, and the config is saved only when the value changes.
            if(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() < MobHealthBar.maxHpBars) {
                ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() + 1);
                ConfigHolder.COMMON.HP_BAR_TYPE[0].save();
            }
        }));
        this.addRenderableWidget(new PreviousButton((width / 2) + 25, (height / 2) + 24, 7, 11, Component.literal(""), button -> {
            if(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() > 1) {
                ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() - 1);
                ConfigHolder.COMMON.HP_BAR_TYPE[0].save();
            }
        }));
        // X and Y positions move one unit per click with no bounds in either direction, so they
        // can go negative.
        this.addRenderableWidget(new NextButton((width / 2) + 63, (height / 2) + 36, 7, 11, Component.literal(""), button -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() + 1);
            ConfigHolder.COMMON.HP_BAR_TYPE[1].save();
        }));
        this.addRenderableWidget(new PreviousButton((width / 2) + 25, (height / 2) + 36, 7, 11, Component.literal(""), button -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() - 1);
            ConfigHolder.COMMON.HP_BAR_TYPE[1].save();
        }));
        this.addRenderableWidget(new NextButton((width / 2) + 63, (height / 2) + 48, 7, 11, Component.literal(""), button -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() + 1);
            ConfigHolder.COMMON.HP_BAR_TYPE[2].save();
        }));
        this.addRenderableWidget(new PreviousButton((width / 2) + 25, (height / 2) + 48, 7, 11, Component.literal(""), button -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() - 1);
            ConfigHolder.COMMON.HP_BAR_TYPE[2].save();
        }));
        this.addRenderableWidget(new NextButton((width / 2) + 63, (height / 2) + 60, 7, 11, Component.literal(""), button -> {
            // Scale moves in steps of 0.05 and has no upper bound. The previous button lowers it
            // only while it is above 0, rounding to two decimals so double drift cannot step it
            // below 0.
            ConfigHolder.COMMON.HP_BAR_SCALE[0].set(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() + 0.05);
            ConfigHolder.COMMON.HP_BAR_SCALE[0].save();
        }));
        // Worked example: at 0.30 the value becomes round(25.0) / 100 = 0.25; at 0.05 it becomes
        // 0.0, and after that the > 0 check stops further clicks.
        this.addRenderableWidget(new PreviousButton((width / 2) + 25, (height / 2) + 60, 7, 11, Component.literal(""), button -> {
            if(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() > 0) {
                ConfigHolder.COMMON.HP_BAR_SCALE[0].set(Math.round((ConfigHolder.COMMON.HP_BAR_SCALE[0].get() - 0.05) * 100) / 100.0);
                ConfigHolder.COMMON.HP_BAR_SCALE[0].save();
            }
        }));
        // Render distance moves in steps of 100. The lower arrow works only while the value is
        // above 0, so starting from a multiple of 100 it stops at 0.
        this.addRenderableWidget(new NextButton((width / 2) + 63, (height / 2) + 72, 7, 11, Component.literal(""), button -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() + 100);
            ConfigHolder.COMMON.HP_BAR_TYPE[3].save();
        }));
        this.addRenderableWidget(new PreviousButton((width / 2) + 25, (height / 2) + 72, 7, 11, Component.literal(""), button -> {
            if(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() > 0) {
                ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() - 100);
                ConfigHolder.COMMON.HP_BAR_TYPE[3].save();
            }
        }));
        // Each toggle flips one boolean and saves it. It also passes that flag to OldButton as
        // read when init ran, not as it is after later clicks.
        this.addRenderableWidget(new OldButton((width / 2) - 71, (height / 2) + 93, 52, 20, Component.literal("Hp"), button -> {
            if(ConfigHolder.COMMON.SHOW_HP.get())
                ConfigHolder.COMMON.SHOW_HP.set(false);
            else
                ConfigHolder.COMMON.SHOW_HP.set(true);
            ConfigHolder.COMMON.SHOW_HP.save();
        }, ConfigHolder.COMMON.SHOW_HP.get()));
        this.addRenderableWidget(new OldButton((width / 2) - 19, (height / 2) + 93, 46, 20, Component.literal("Name"), button -> {
            if(ConfigHolder.COMMON.SHOW_NAME.get())
                ConfigHolder.COMMON.SHOW_NAME.set(false);
            else
                ConfigHolder.COMMON.SHOW_NAME.set(true);
            ConfigHolder.COMMON.SHOW_NAME.save();
        }, ConfigHolder.COMMON.SHOW_NAME.get()));
        this.addRenderableWidget(new OldButton((width / 2) + 27, (height / 2) + 93, 46, 20, Component.literal("Hp Bar"), button -> {
            if(ConfigHolder.COMMON.SHOW_BAR.get())
                ConfigHolder.COMMON.SHOW_BAR.set(false);
            else
                ConfigHolder.COMMON.SHOW_BAR.set(true);
            ConfigHolder.COMMON.SHOW_BAR.save();
        }, ConfigHolder.COMMON.SHOW_BAR.get()));
        // Second row of toggles, 20 pixels below the first, with the same flip-and-save pattern.
        this.addRenderableWidget(new OldButton((width / 2) - 71, (height / 2) + 113, 52, 20, Component.literal("On Aggro"), button -> {
            if(ConfigHolder.COMMON.SHOW_ON_AGGRO.get())
                ConfigHolder.COMMON.SHOW_ON_AGGRO.set(false);
            else
                ConfigHolder.COMMON.SHOW_ON_AGGRO.set(true);
            ConfigHolder.COMMON.SHOW_ON_AGGRO.save();
        }, ConfigHolder.COMMON.SHOW_ON_AGGRO.get()));
        this.addRenderableWidget(new OldButton((width / 2) - 19, (height / 2) + 113, 46, 20, Component.literal("Damaged"), button -> {
            if(ConfigHolder.COMMON.SHOW_DAMAGED.get())
                ConfigHolder.COMMON.SHOW_DAMAGED.set(false);
            else
                ConfigHolder.COMMON.SHOW_DAMAGED.set(true);
            ConfigHolder.COMMON.SHOW_DAMAGED.save();
        }, ConfigHolder.COMMON.SHOW_DAMAGED.get()));
        this.addRenderableWidget(new OldButton((width / 2) + 27, (height / 2) + 113, 46, 20, Component.literal("Hovered"), button -> {
            if(ConfigHolder.COMMON.SHOW_HOVERED_MOB.get())
                ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(false);
            else
                ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(true);
            ConfigHolder.COMMON.SHOW_HOVERED_MOB.save();
        }, ConfigHolder.COMMON.SHOW_HOVERED_MOB.get()));
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {

        // && binds tighter than ||, so the chooser key closes the screen whatever shouldCloseOnEsc
        // returns, while Escape closes it only when shouldCloseOnEsc is true.
        if (keyCode == KeyHandler.OPEN_CHOOSER_WINDOW.getKey().getValue() || keyCode == GLFW.GLFW_KEY_ESCAPE  && this.shouldCloseOnEsc()) {
            this.onClose();
            return true;
        }
        // Any other key gets the base screen's handling (focus navigation, the focused widget).
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    /**
     * Left empty, so no background is drawn. The world stays visible around the panel.
     */
    @Override
    public void renderBackground(final GuiGraphics gui, final int mouseX, final int mouseY, final float partialTick) {
    }

    @Override
    public void render(GuiGraphics gui, final int mouseX, final int mouseY, final float partialTick) {
        // If anything in the panel drawing throws, the rest of the panel is skipped for that
        // frame, but super.render below still draws the widgets.
        try {
            // Text rows use (height - 63) / 2, while widgets use height / 2. For height 240 that
            // is 88 against 120, so the Type row at 88 + 56 = 144 matches the arrows at 120 + 24 =
            // 144.
            final int screenHeight = height - 63;
            final int screenWidth = width;
            final Font fontrenderer = font;
            Matrix3x2fStack matrixStackIn = gui.pose();
            // Fully opaque ARGB colours.
            int txtColor = 0xFF434343;
            int txtColor2 = 0xFFFFFFFF;

            // Pushed so the scaling and translation applied to the HP text are undone at popMatrix
            // before the widgets are drawn.
            matrixStackIn.pushMatrix();
            GuiHelper.bind(HP_BAR_CHOOSE);

            // For height 240, barY = 120 - 32 + 3 = 91, two pixels below the title row at 88 + 5 =
            // 93's baseline area, so the texture frames the heading.
            int barY = height / 2 - 32 + 3;

            // Drawn at centre - 71, the 144-pixel panel spans centre - 71 to centre + 73, the same
            // span as the bottom toggle row (-71 to +73).
            gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_CHOOSE, (screenWidth / 2) - 71, barY, 0, 0, 144, 123, 256 ,256);

            gui.drawString(fontrenderer, "Mob Health Bar", (screenWidth / 2 + 4) - (fontrenderer.width("Mob Health Bar") / 2), screenHeight / 2 + 5, txtColor, false);
            gui.drawString(fontrenderer, "Type", screenWidth / 2 - 66, screenHeight / 2 + 56, txtColor, false);
            // Values are centred on centre + 47, between the previous arrow (ends at +32) and the
            // next arrow (starts at +63). Each value row sits one pixel lower than its label.
            gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString(), (screenWidth / 2 + 47) - (fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString()) / 2), screenHeight / 2 + 56, txtColor, false);
            gui.drawString(fontrenderer, "X Position", screenWidth / 2 - 66, screenHeight / 2 + 67, txtColor, false);
            gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[1].get().toString(), (screenWidth / 2 + 47) - (fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[1].get().toString()) / 2), screenHeight / 2 + 68, txtColor, false);
            gui.drawString(fontrenderer, "Y Position", screenWidth / 2 - 66, screenHeight / 2 + 79, txtColor, false);
            gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[2].get().toString(), (screenWidth / 2 + 47) - (fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[2].get().toString()) / 2), screenHeight / 2 + 80, txtColor, false);
            gui.drawString(fontrenderer, "Scale", screenWidth / 2 - 66, screenHeight / 2 + 91, txtColor, false);
            gui.drawString(fontrenderer, df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get()), (screenWidth / 2 + 47) - (fontrenderer.width(df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get())) / 2), screenHeight / 2 + 92, txtColor, false);
            gui.drawString(fontrenderer, "Render Distance", screenWidth / 2 - 66, screenHeight / 2 + 103, txtColor, false);
            gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString(), (screenWidth / 2 + 47) - (fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString()) / 2), screenHeight / 2 + 104, txtColor, false);

            gui.drawString(fontrenderer, "Show", screenWidth / 2 - 2 - (fontrenderer.width("Show") / 2), screenHeight / 2 + 115, txtColor, false);

            // Unmatched values, including 1, fall to the default branch. A null value would throw
            // on unboxing, and the catch below would end the frame's panel drawing there.
            Integer hpBarType = HpBarModConfig.HP_BAR_TYPE[0].get();

            // Preview values: a mob with 15 of 20 health
            float maxHp = 20;
            float hp = 15;

            // The multiplier is the fill's pixel width at full health. Here 121 / 20 = 6.05 and
            // floor(15 * 6.05) = 90, so three quarters of the strip is filled.
            float widthMultiplier = 121f / maxHp;
            int currentWidth = (int) Math.floor(hp * widthMultiplier);

            // These defaults are overwritten in every branch, except translateTextX, which only
            // styles 2, 3 and the default set. Style 5 shows HP text with translateTextX left at
            // 0.
            boolean textName = true;
            boolean textHp = true;
            float scaleText = 0.7f;
            float translateTextX = 0;
            float translateText = 11;

            // Every branch draws the style's background strip, then the fill strip cut to
            // currentWidth pixels. nextStratum between the two puts the fill in a later layer
            // above the background. Styles 2 to 14 also switch off blending before the fill.
            switch(hpBarType) {
                case 2 -> {
                    widthMultiplier = 121f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 53;
                    translateTextX = 61;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 20, 126, 11, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 62, (screenHeight / 2 + 13) + 22, 0, 32, currentWidth, 7, 256 ,256);
                }
                case 3 -> {
                    widthMultiplier = 121f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 54;
                    translateTextX = 61;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 40, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 62, (screenHeight / 2 + 13) + 23, 0, 53, currentWidth, 6, 256 ,256);
                }
                // Style 4 uses a 99-pixel fill: floor(15 * 4.95) = 74 pixels.
                case 4 -> {
                    widthMultiplier = 99f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 6) - 52, (screenHeight / 2 + 14) + 20, 0, 62, 101, 9, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 6) - 51, (screenHeight / 2 + 14) + 21, 0, 72, currentWidth, 7, 256 ,256);
                }
                case 5 -> {
                    // Styles 5 to 7 share a 118-pixel fill inside a 126-pixel background: floor(15
                    // * 5.9) = 88.
                    widthMultiplier = 118f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = true;
                    scaleText = 0.85f;
                    translateText = 11;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 80, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 62, (screenHeight / 2 + 13) + 22, 0, 92, currentWidth, 7, 256 ,256);
                }
                case 6 -> {
                    widthMultiplier = 118f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 100, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 62, (screenHeight / 2 + 13) + 23, 0, 113, currentWidth, 7, 256 ,256);
                }
                case 7 -> {
                    widthMultiplier = 118f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 120, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 63, (screenHeight / 2 + 13) + 22, 0, 133, currentWidth, 8, 256 ,256);
                }
                case 8 -> {
                    // Style 8 is a 14-pixel icon filled sideways: floor(15 * 0.55) = 8 pixels of
                    // its 11-pixel fill width.
                    widthMultiplier = 11f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 3, (screenHeight / 2 + 13) + 20, 0, 142, 14, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 2, (screenHeight / 2 + 11) + 22, 0, 154, currentWidth, 12, 256 ,256);
                }
                // Style 9 fills the same icon from the bottom up. currentWidth = floor(15 * 0.7) =
                // 10 and hp - currentWidth = 5, so the fill starts 5 pixels down, samples from v =
                // 159 and is 7 pixels tall.
                case 9 -> {
                    widthMultiplier = 14f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 3, (screenHeight / 2 + 13) + 20, 0, 142, 14, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 2, (int) ((screenHeight / 2 + 11) + 22 + (hp - currentWidth)), 0, (int) (154 + (hp - currentWidth)), 14, (int)(12 - (hp - currentWidth)), 256 ,256);
                }
                // Styles 10 to 13 differ only in texture rows, fill width (105 or 103 pixels) and
                // a 2-pixel horizontal shift that keeps each strip centred.
                case 10 -> {
                    widthMultiplier = 105f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 55, (screenHeight / 2 + 13) + 20, 0, 166, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 52, (screenHeight / 2 + 13) + 22, 0, 178, currentWidth, 8, 256 ,256);
                }
                case 11 -> {
                    widthMultiplier = 103f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 57, (screenHeight / 2 + 13) + 20, 0, 186, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 54, (screenHeight / 2 + 13) + 22, 0, 198, currentWidth, 8, 256 ,256);
                }
                case 12 -> {
                    widthMultiplier = 105f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 55, (screenHeight / 2 + 13) + 20, 0, 206, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 52, (screenHeight / 2 + 13) + 22, 0, 218, currentWidth, 8, 256 ,256);
                }
                case 13 -> {
                    widthMultiplier = 103f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 57, (screenHeight / 2 + 13) + 20, 0, 226, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 54, (screenHeight / 2 + 13) + 22, 0, 238, currentWidth, 8, 256 ,256);
                }
                // Style 14 draws exactly like style 4. The only difference is the " in %" line
                // added under the name below.
                case 14 -> {
                    widthMultiplier = 99f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 6) - 52, (screenHeight / 2 + 14) + 20, 0, 62, 101, 9, 256, 256);
                    disableBlend();
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 6) - 51, (screenHeight / 2 + 14) + 21, 0, 72, currentWidth, 7, 256 ,256);
                }
                // The default branch does not switch off blending, and it calls nextStratum again
                // after the fill so the text drawn next sits above the bar.
                default -> {
                    widthMultiplier = 121f / maxHp;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);

                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 53;
                    translateTextX = 61;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 65, (screenHeight / 2 + 13) + 20, 0, 0, 126, 11, 256, 256);
                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2 + 4) - 62, (screenHeight / 2 + 13) + 22, 0, 12, currentWidth, 7, 256 ,256);
                    gui.nextStratum();
                }
            }

            if(textName) {
                gui.drawString(fontrenderer, "Mob Name", (screenWidth / 2 + 6) - (fontrenderer.width("Mob Name") / 2), (screenHeight / 2) + 24, txtColor2, false);
                if(HpBarModConfig.HP_BAR_TYPE[0].get() == 14)
                    gui.drawString(fontrenderer, " in %", (screenWidth / 2 + 6) - (fontrenderer.width("in %") / 2), (screenHeight / 2) + 44, txtColor2);
            }
            if (textHp) {
                // Scale is applied before translate, so the translation is in scaled units. A
                // point drawn at (x, y) reaches the screen at ((x + translateTextX) * scaleText,
                // (y + translateText) * scaleText).
                matrixStackIn.scale(scaleText, scaleText);
                matrixStackIn.translate(translateTextX, translateText);
                // Screen positions are divided by the scale and the translation is taken off, so
                // "15/20" lands centred on the preview bar.
                String hpText = (int) hp + "/" + (int) maxHp;
                // Worked example for the default style with height 240: y = (88 + 36) / 0.7 - 53 =
                // 124, and (124 + 53) * 0.7 ≈ 124, which is back on the bar's row.
                gui.drawString(fontrenderer, hpText, (int) ((screenWidth / 2 + 4) / scaleText - translateTextX) - fontrenderer.width(hpText) / 2, (int) ((screenHeight / 2 + 13 + 23) / scaleText - translateText), txtColor2, false);
            }
            // Restores the pose pushed above so the text scale does not shrink the widgets drawn
            // next.
            matrixStackIn.popMatrix();
        }
        catch (Exception ignored) {

        }

        // Runs after the panel so the widgets added in init are drawn over the panel texture.
        super.render(gui, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning true asks the game to pause while this screen is open.
        return true;
    }

    /**
     * Switches off GL blending directly, after first asserting that the caller is on the render
     * thread. The preview calls it between a style's background and fill.
     */
    public static void disableBlend() {
        RenderSystem.assertOnRenderThread();
        GlStateManager._disableBlend();
    }
}
