package drarivio.mobhealthbar.buttons.normalbutton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;

import drarivio.mobhealthbar.MobHealthBar;

/**
 * A labelled on/off button. It flips its own state on each press, before the press action runs,
 * and shows it: the background from v 123 of hpbar_choose.png and a white label while on, from
 * v 143 and a grey label while off.
 */
public class OldButton extends Button {
    private boolean on;

    public OldButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean on) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.on = on;
    }

    @Override
    public void onPress() {
        this.on = !this.on;
        super.onPress();
    }

    @Override
    protected void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.ModRegistryEvents.HP_BAR_CHOOSE, this.getX(), this.getY(), 0, on ? 123 : 143, this.getWidth(), this.getHeight(), 256, 256);
        int color = on ? 0xFFFFFFFF : 0xFFA0A0A0;
        gui.drawCenteredString(Minecraft.getInstance().font, this.getMessage(), this.getX() + this.getWidth() / 2, this.getY() + (this.getHeight() - 8) / 2, color);
    }
}
