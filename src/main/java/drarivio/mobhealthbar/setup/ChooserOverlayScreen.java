/*
 * Draws and edits the mob health bar settings, all of which live in static ModConfigs fields.
 * method_25426 builds the arrow, on/off and toggle widgets, and each callback changes one static
 * field and then calls ModConfigs.changeConfig(). method_25394 reads the same statics on every
 * frame. It draws the labels and current values over a panel texture, then a preview of the
 * selected bar type taken from regions of HP_BAR_GUI. The screen keeps no state of its own, so a
 * press shows up on the next frame without rebuilding any widget. nextHpBarType and
 * previousHpBarType give outside callers the same type stepping.
 */
package drarivio.mobhealthbar.setup;

import java.io.IOException;
import java.text.DecimalFormat;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.config.ModConfigs;
import drarivio.mobhealthbar.gui.next_button.NextButtonWidget;
import drarivio.mobhealthbar.gui.next_button.NextClickableWidget;
import drarivio.mobhealthbar.gui.normalbutton.OldButton;
import drarivio.mobhealthbar.gui.on_off_button.OnOffButtonWidget;
import drarivio.mobhealthbar.gui.on_off_button.OnOffClickableWidget;
import drarivio.mobhealthbar.gui.previous_button.PreviousButtonWidget;
import drarivio.mobhealthbar.gui.previous_button.PreviousClickableWidget;

/**
 * This screen edits the health bar settings held in static ModConfigs fields; every control writes
 * the config right after changing a value.
 */
public class ChooserOverlayScreen extends class_437 {

    private NextClickableWidget nexttype;
    private NextClickableWidget nextxpos;
    private NextClickableWidget nextypos;
    private NextClickableWidget nextscale;
    private NextClickableWidget nextrenderdistance;

    private PreviousClickableWidget previoustype;
    private PreviousClickableWidget previousxpos;
    private PreviousClickableWidget previousypos;
    private PreviousClickableWidget previousscale;
    private PreviousClickableWidget previousrenderdistance;

    private OnOffClickableWidget onbutton;

    /**
     * Panel background: method_25394 draws its top-left 144 by 123 region, treating the file as a
     * 256 by 256 sheet.
     */
    public static final class_2960 HP_BAR_CHOOSE = class_2960.method_60655("mobhealthbar", "textures/gui/hpbar_choose.png");
    /**
     * Sheet of bar frames and fills stacked at different v offsets; each preview case picks its
     * own pair, e.g. type 1 takes its frame from v 0 and its fill from v 12, type 2 from v 20 and
     * v 32.
     */
    public static final class_2960 HP_BAR_GUI = class_2960.method_60655("mobhealthbar", "textures/gui/hpbar.png");

    /**
     * The pattern keeps exactly two decimals, so 1.0 reads "1.00" and 0.05 reads "0.05"; one
     * static instance is shared for drawing and measuring.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The title is built from the key mobhealthbar.hpbarchooser; method_25394 draws its own "Mob
     * Health Bar" heading rather than using it.
     */
    public ChooserOverlayScreen() {
        super(class_2561.method_43471("mobhealthbar.hpbarchooser"));
    }

    /**
     * Caps the type at 13: at 13 nothing changes and nothing is written. Unlike the button
     * callbacks, an IOException from changeConfig is passed on to the caller.
     */
    public void nextHpBarType() throws IOException {
        if (ModConfigs.SELECTED_HP_BAR < 13) {
            ModConfigs.SELECTED_HP_BAR++;
            ModConfigs.changeConfig();
        }
    }

    /**
     * Mirror of nextHpBarType with a floor of 1; from 1 nothing changes and no write happens, and
     * an IOException likewise reaches the caller.
     */
    public void previousHpBarType() throws IOException {
        if (ModConfigs.SELECTED_HP_BAR > 1) {
            ModConfigs.SELECTED_HP_BAR--;
            ModConfigs.changeConfig();
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // && binds tighter than ||, so the key bound to KeyBindingsTest.binding1 closes the screen
        // whatever method_25422 returns, while key code 256 closes it only when method_25422 is
        // true.
        if (keyCode == KeyBindingsTest.binding1.method_1429().method_1444() || keyCode == 256 && this.method_25422()) {
            this.method_25419();
            // Returning true reports the key as handled, so super.method_25404 is not called for
            // it.
            return true;
        }
        // Any other key gets the screen's own handling (focus navigation, the focused widget).
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    protected void method_25426() {
        // The superclass init runs first; every widget below is then placed by offsets from
        // field_22789 / 2 and field_22790 / 2 as they stand at the time of this call.
        super.method_25426();

        // Flips ModConfigs.TOGGLE and saves in both branches; unlike the OldButton toggles, this
        // widget is not given the current flag when it is built.
        this.method_37063(new OnOffButtonWidget(this.field_22789 / 2 + 59, this.field_22790 / 2 - 27, 15, 15, class_2561.method_43470(""), (button) -> {
            if (ModConfigs.TOGGLE) {
                ModConfigs.TOGGLE = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ModConfigs.TOGGLE = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }));
        // Raises the type only up to MobHealthBar.maxHpBars; at that limit a press neither changes
        // nor writes. The arrows at centre+25 and centre+64 frame the value that method_25394
        // centres on centre+47.
        this.method_37063(new NextButtonWidget(this.field_22789 / 2 + 64, this.field_22790 / 2 + 24, 7, 11, class_2561.method_43470(""), (button) -> {
            if (ModConfigs.SELECTED_HP_BAR < MobHealthBar.maxHpBars) {
                ModConfigs.SELECTED_HP_BAR++;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }));
        // Floor of 1, as in previousHpBarType; a press at 1 does not write the config.
        this.method_37063(new PreviousButtonWidget(this.field_22789 / 2 + 25, this.field_22790 / 2 + 24, 7, 11, class_2561.method_43470(""), (button) -> {
            if (ModConfigs.SELECTED_HP_BAR > 1) {
                ModConfigs.SELECTED_HP_BAR--;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }));
        // XPOS has no bound in either direction; each press moves it by one and saves, and
        // method_25394 shows negative values with a leading minus.
        this.method_37063(new NextButtonWidget(this.field_22789 / 2 + 63, this.field_22790 / 2 + 36, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.XPOS++;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        this.method_37063(new PreviousButtonWidget(this.field_22789 / 2 + 25, this.field_22790 / 2 + 36, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.XPOS--;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        // The Y arrows sit 12 pixels below the X arrows, the same 12-pixel step used between the
        // value rows in method_25394.
        this.method_37063(new NextButtonWidget(this.field_22789 / 2 + 63, this.field_22790 / 2 + 48, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.YPOS++;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        this.method_37063(new PreviousButtonWidget(this.field_22789 / 2 + 25, this.field_22790 / 2 + 48, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.YPOS--;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        // Adds 0.05 with no upper limit and no rounding; only the decrease path rounds to two
        // decimals, and df hides any further digits on screen.
        this.method_37063(new NextButtonWidget(this.field_22789 / 2 + 63, this.field_22790 / 2 + 60, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.SCALE_HP_BAR = ModConfigs.SCALE_HP_BAR + 0.05;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        this.method_37063(new PreviousButtonWidget(this.field_22789 / 2 + 25, this.field_22790 / 2 + 60, 7, 11, class_2561.method_43470(""), (button) -> {
            // Scale only decreases while it is still above zero; rounding to two decimals keeps
            // double drift from leaving a sliver above zero that one more step makes negative.
            if (ModConfigs.SCALE_HP_BAR > 0) {
                // Worked step: from 1.00, (0.95) * 100 rounds to 95, giving 0.95; from 0.05 the
                // result is 0.0, and the guard then blocks further presses.
                ModConfigs.SCALE_HP_BAR = Math.round((ModConfigs.SCALE_HP_BAR - 0.05) * 100) / 100.0;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));
        // Render distance moves in steps of 100 with no upper limit.
        this.method_37063(new NextButtonWidget(this.field_22789 / 2 + 63, this.field_22790 / 2 + 72, 7, 11, class_2561.method_43470(""), (button) -> {
            ModConfigs.RENDER_DISTANCE = ModConfigs.RENDER_DISTANCE + 100;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        this.method_37063(new PreviousButtonWidget(this.field_22789 / 2 + 25, this.field_22790 / 2 + 72, 7, 11, class_2561.method_43470(""), (button) -> {
            // From 300, three presses reach 0, and later presses do nothing because the guard
            // needs a value above zero.
            if (ModConfigs.RENDER_DISTANCE > 0) {
                ModConfigs.RENDER_DISTANCE = ModConfigs.RENDER_DISTANCE - 100;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));

        // The six toggles form two rows of three. Widths 52, 46 and 46 at centre-71, centre-19 and
        // centre+27 sit edge to edge from centre-71 to centre+73, the same 144-pixel span as the
        // panel texture. The flag passed last is read when the widget is built, so the button
        // starts from the setting as it stands at init.
        this.method_37063(new OldButton(this.field_22789 / 2 - 71, this.field_22790 / 2 + 93, 52, 20, class_2561.method_43470("Hp"), (button) -> {
            if (ModConfigs.SHOW_HP) {
                ModConfigs.SHOW_HP = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ModConfigs.SHOW_HP = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, ModConfigs.SHOW_HP));
        this.method_37063(new OldButton(this.field_22789 / 2 - 19, this.field_22790 / 2 + 93, 46, 20, class_2561.method_43470("Name"), (button) -> {
            if (ModConfigs.SHOW_NAME) {
                ModConfigs.SHOW_NAME = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ModConfigs.SHOW_NAME = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, ModConfigs.SHOW_NAME));
        // The flip comes first and a single changeConfig call follows; the effect is the same as
        // the Hp and Name buttons, which save inside each branch.
        this.method_37063(new OldButton(this.field_22789 / 2 + 27, this.field_22790 / 2 + 93, 46, 20, class_2561.method_43470("Hp Bar"), (button) -> {
            if (ModConfigs.SHOW_BAR) {
                ModConfigs.SHOW_BAR = false;
            } else {
                ModConfigs.SHOW_BAR = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, ModConfigs.SHOW_BAR));
        // The second row starts 20 pixels lower, the buttons' own height, so the two rows touch
        // without overlapping.
        this.method_37063(new OldButton(this.field_22789 / 2 - 71, this.field_22790 / 2 + 113, 52, 20, class_2561.method_43470("On Aggro"), (button) -> {
            if (ModConfigs.SHOW_ON_AGGRO) {
                ModConfigs.SHOW_ON_AGGRO = false;
            } else {
                ModConfigs.SHOW_ON_AGGRO = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, ModConfigs.SHOW_ON_AGGRO));
        this.method_37063(new OldButton(this.field_22789 / 2 - 19, this.field_22790 / 2 + 113, 46, 20, class_2561.method_43470("Damaged"), (button) -> {
            if (ModConfigs.SHOW_DAMAGED) {
                ModConfigs.SHOW_DAMAGED = false;
            } else {
                ModConfigs.SHOW_DAMAGED = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, ModConfigs.SHOW_DAMAGED));
        this.method_37063(new OldButton(this.field_22789 / 2 + 27, this.field_22790 / 2 + 113, 46, 20, class_2561.method_43470("Hovered"), (button) -> {
            if (ModConfigs.SHOW_HOVERED_MOB) {
                ModConfigs.SHOW_HOVERED_MOB = false;
            } else {
                ModConfigs.SHOW_HOVERED_MOB = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, ModConfigs.SHOW_HOVERED_MOB));
    }


    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * The body is empty, so this hook paints nothing for this screen; the panel texture drawn in
     * method_25394 is the only backdrop this class draws.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /**
     * Reads the ModConfigs statics again on every frame, so a value changed by a widget callback
     * appears on the next frame. Labels, values and the preview are drawn first, and the
     * superclass call comes last.
     */
    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTick) {
        try {
            Matrix3x2fStack matrixStackIn = gui.method_51448();
            final String TXT_COLOR = "434343";
            // Parsing "434343" as hex gives 0x434343, and OR-ing 0xFF000000 sets the alpha byte to
            // 255, giving 0xFF434343.
            int txtColor = Integer.parseInt(TXT_COLOR, 16) | 0xFF000000;
            class_310.method_1551();
            // screenHeight is the height less 63, so labels at screenHeight / 2 + k line up with
            // widgets placed relative to field_22790 / 2. With height 240, screenHeight / 2 is 88,
            // so the Type label sits at 88 + 56 = 144 and the type arrows at 120 + 24 = 144.
            int screenHeight = this.field_22790 - 63;
            int screenWidth = this.field_22789;
            class_327 fontrenderer = this.field_22793;
            // Pushed here and popped before the method returns, so the scale and translation
            // applied for the hp text do not carry over into later drawing.
            matrixStackIn.pushMatrix();

            // With the 144 by 123 region drawn at centre-71, the panel spans from centre-71 to
            // centre+73 across and from field_22790 / 2 - 29 to field_22790 / 2 + 94 down.
            int bgY = this.field_22790 / 2 - 32 + 3;
            //Draw texture in the 2D space of the GUI
            gui.method_25290(class_10799.field_56883, HP_BAR_CHOOSE, screenWidth / 2 - 71, bgY, 0F, 0F, 144, 123, 256, 256);
            double textTranslate = 0.1;
            gui.method_71048();
            // Each text is centred by subtracting half its measured width from a fixed centre; the
            // heading's centre is screenWidth / 2 + 4.
            gui.method_51433(fontrenderer, "Mob Health Bar", screenWidth / 2 + 4 - fontrenderer.method_1727("Mob Health Bar") / 2, screenHeight / 2 + 5 , txtColor, false);
            gui.method_51433(fontrenderer, "Type", screenWidth / 2 - 66, screenHeight / 2 + 56, txtColor, false);
            // Value column: centred on screenWidth / 2 + 47, which lies between the previous
            // arrows starting at +25 and the next arrows ending near +70.
            gui.method_51433(fontrenderer, String.valueOf(ModConfigs.SELECTED_HP_BAR), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.SELECTED_HP_BAR)) / 2, screenHeight / 2 + 56 , txtColor, false);
            String elojelx = "";
            String elojely = "";
            {

                if (ModConfigs.XPOS < 0) {
                    elojelx = "-";
                }
                gui.method_51433(fontrenderer, "X Position", screenWidth / 2 - 66, screenHeight / 2 + 67, txtColor, false);
                // The minus sign goes before the absolute value, so -5 reads "-5", centred on its
                // own width.
                gui.method_51433(fontrenderer, elojelx + String.valueOf(Math.abs(ModConfigs.XPOS)), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.XPOS)) / 2, screenHeight / 2 + 68, txtColor, false);

            }
            {

                if (ModConfigs.YPOS < 0) {
                    elojely = "-";
                }
                gui.method_51433(fontrenderer, "Y Position", screenWidth / 2 - 66, screenHeight / 2 + 79, txtColor, false);
                // Same layout as X: -5 reads "-5".
                gui.method_51433(fontrenderer, elojely + String.valueOf(Math.abs(ModConfigs.YPOS)), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.YPOS)) / 2, screenHeight / 2 + 80, txtColor, false);

            }
            {
                gui.method_51433(fontrenderer, "Scale", screenWidth / 2 - 66, screenHeight / 2 + 91, txtColor, false);
                // df produces the same two-decimal string for drawing and for measuring, so the
                // centring matches the text that is shown.
                gui.method_51433(fontrenderer, df.format(ModConfigs.SCALE_HP_BAR).toString(), screenWidth / 2 + 47 - fontrenderer.method_1727(df.format(ModConfigs.SCALE_HP_BAR).toString()) / 2, screenHeight / 2 + 92, txtColor, false);

            }
            {

                gui.method_51433(fontrenderer, "Render Distance", screenWidth / 2 - 66, screenHeight / 2 + 103, txtColor, false);
                gui.method_51433(fontrenderer, String.valueOf(ModConfigs.RENDER_DISTANCE), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.RENDER_DISTANCE)) / 2, screenHeight / 2 + 104, txtColor, false);

            }
            {

                gui.method_51433(fontrenderer, "Show", screenWidth / 2 - 2 - fontrenderer.method_1727("Show") / 2, screenHeight / 2 + 115, txtColor, false);
            }
            final String TXT_COLOR2 = "ffffff";
            // Same alpha forcing as txtColor: 0xFFFFFF becomes 0xFFFFFFFF.
            int txtColor2 = Integer.parseInt(TXT_COLOR2, 16) | 0xFF000000;
            gui.method_71048();
            {
                gui.method_51433(fontrenderer, "Mob Name", screenWidth / 2 + 6 - fontrenderer.method_1727("Mob Name") / 2, screenHeight / 2 + 24, txtColor2, false);
                // Drawn only for type 14, below the Mob Name label and centred on screenWidth / 2
                // + 6 like it.
                if (ModConfigs.SELECTED_HP_BAR == 14) {
                    gui.method_51433(fontrenderer, " in %", screenWidth / 2 + 6 - fontrenderer.method_1727("in %") / 2, screenHeight / 2 + 44, txtColor2, false);

                }
            }
            gui.method_71048();

            // Preview of the selected bar type, filled for a sample of 15 out of 20 health
            Integer HpBarType = ModConfigs.SELECTED_HP_BAR;

            // Each preview fill is 15/20 of that bar's full width. For type 1, 121 / 20 = 6.05 per
            // point, and floor(15 × 6.05) = 90 of 121 pixels.
            float vit = 20;
            float hp = 15f;
            float widthMultiplier = 121f / vit;
            int currentWidth = (int) Math.floor(hp * widthMultiplier);
            boolean textName = true;
            boolean textHp = true;
            float scaleText = .7f;
            // Any case that does not set translateTextX keeps this 0. Type 5 is the only such case
            // that draws hp text, so its label is shifted by translateText 11 alone.
            float translateTextX = 0;
            float translateText = 11;

            switch (HpBarType) {
                // default shares case 1's body, so any type without its own case, such as 0 or 15,
                // previews as type 1.
                default:
                case 1:
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = .7f;
                    translateText = 53;
                    translateTextX = 61;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 0F, 126, 11, 256, 256);
                    gui.method_71048();
                    // The fill is drawn 3 pixels right of and 2 below the frame, 7 tall, from v
                    // 12; only currentWidth columns are taken, so 90 of the 121-pixel track shows.
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0F, 12F, currentWidth, 7, 256, 256);
                    gui.method_71048();
                    break;
                case 2:
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = .7f;
                    translateText = 53;
                    translateTextX = 61;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 20F, 126, 11, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0F, 32F, currentWidth, 7, 256, 256);
                    break;
                case 3:
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = .7f;
                    translateText = 54;
                    translateTextX = 61;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 40F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23, 0F, 53F, currentWidth, 6, 256, 256);
                    break;
                case 4:
                // Type 14 shares type 4's bar; on this screen it differs only by the " in %"
                // label. Width: 99 / 20 = 4.95, and floor(15 × 4.95) = 74.
                case 14:
                    widthMultiplier = 99f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 6 - 52, screenHeight / 2 + 14 + 20, 0F, 62F, 101, 9, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 6 - 51, screenHeight / 2 + 14 + 21, 0F, 72F, currentWidth, 7, 256, 256);
                    break;
                case 5:
                    // 118 / 20 = 5.9, and floor(15 × 5.9) = 88 pixels of fill; types 6 and 7 use
                    // the same width.
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = .85f;
                    translateText = 11;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 80F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0F, 92F, currentWidth, 7, 256, 256);
                    break;
                case 6:
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 100F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23, 0F, 113F, currentWidth, 7, 256, 256);
                    break;
                case 7:
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0F, 120F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 63, screenHeight / 2 + 13 + 22, 0F, 133F, currentWidth, 8, 256, 256);
                    break;
                case 8:
                    // 11 / 20 = 0.55 gives floor(8.25) = 8, so the 14-pixel frame gets an
                    // 8-pixel-wide, 12-tall fill.
                    widthMultiplier = 11f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 3, screenHeight / 2 + 13 + 20, 0F, 142F, 14, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 2, screenHeight / 2 + 11 + 22, 0F, 154F, currentWidth, 12, 256, 256);
                    break;
                case 9:
                    // 14 / 20 = 0.7 gives currentWidth 10, so hp - currentWidth is 5. The fill
                    // draw below is then shifted 5 pixels down, starts at v 159 and is 7 tall at
                    // the full 14 width. Only its lower rows are drawn, not a narrowed strip.
                    widthMultiplier = 14f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 3, screenHeight / 2 + 13 + 20, 0F, 142F, 14, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 2, (int) ((int) (screenHeight / 2 + 11 + 22) + (hp - currentWidth)), 0F, (int) (154F + (hp - currentWidth)), 14, (int) (12 - (hp - currentWidth)), 256, 256);
                    break;
                case 10:
                    // 105 / 20 = 5.25 gives floor(78.75) = 78; type 12 matches, while types 11 and
                    // 13 use 103 / 20 = 5.15, giving 77.
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 55, screenHeight / 2 + 13 + 20, 0F, 166F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 52, screenHeight / 2 + 13 + 22, 0F, 178F, currentWidth, 8, 256, 256);
                    break;
                case 11:
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 57, screenHeight / 2 + 13 + 20, 0F, 186F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 54, screenHeight / 2 + 13 + 22, 0F, 198F, currentWidth, 8, 256, 256);
                    break;
                case 12:
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 55, screenHeight / 2 + 13 + 20, 0F, 206F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 52, screenHeight / 2 + 13 + 22, 0F, 218F, currentWidth, 8, 256, 256);
                    break;
                case 13:
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = .85f;
                    translateText = 5;
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 57, screenHeight / 2 + 13 + 20, 0F, 226F, 126, 12, 256, 256);
                    gui.method_71048();
                    gui.method_25290(class_10799.field_56883, HP_BAR_GUI, screenWidth / 2 + 4 - 54, screenHeight / 2 + 13 + 22, 0F, 238F, currentWidth, 8, 256, 256);
                    break;
            }
            // Only types 1, 2, 3 and 5, plus any type that falls to default, draw the "15/20"
            // text.
            if (textHp) {
                // Scale is applied before translate, so the translation is in scaled units. With
                // scale 0.7, translateTextX 61 and width 400, x = (int)(204 / 0.7 - 61) = 230
                // before half the text width is taken off, and the matrix maps 230 + 61 back to
                // about 0.7 × 291 ≈ 204.
                matrixStackIn.scale(scaleText, scaleText);
                matrixStackIn.translate(translateTextX, translateText);
                // Screen positions are divided by the scale and the translation is taken off, so
                // "15/20" lands centred on the preview bar.
                String hpText = (int) hp + "/" + (int) vit;
                gui.method_51433(fontrenderer, hpText, (int) ((screenWidth / 2 + 4) / scaleText - translateTextX) - fontrenderer.method_1727(hpText) / 2, (int) ((screenHeight / 2 + 13 + 23) / scaleText - translateText), txtColor2, false);
            }

            matrixStackIn.popMatrix();
        } catch (Exception e){
        }

        // Runs outside the try block, after the panel and preview, so it is reached whether or not
        // the drawing above throws.
        super.method_25394(gui, mouseX, mouseY, partialTick);
    }

}
