package drarivio.mobhealthbar.buttons.on_off;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;

import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.configs.ConfigHolder;

/**
 * The switch for all bars: a 15 x 15 sprite of hpbar_choose.png, v 25 while bars are on and v 40
 * while they are off.
 */
public class OnOffButton extends Button {
    public OnOffButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    @Override
    protected void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        int v = ConfigHolder.COMMON.TOGGLE_HP_BARS.get() ? 25 : 40;
        gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.ModRegistryEvents.HP_BAR_CHOOSE, this.getX(), this.getY(), 161, v, 15, 15, 256, 256);
    }
}
