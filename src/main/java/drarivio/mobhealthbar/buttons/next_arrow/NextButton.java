package drarivio.mobhealthbar.buttons.next_arrow;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;

import drarivio.mobhealthbar.MobHealthBar;

/**
 * An arrow drawn from a 7 x 11 sprite of hpbar_choose.png; width and height only set where it
 * can be clicked.
 */
public class NextButton extends Button {
    private final int spriteU;

    public NextButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        this(x, y, width, height, message, onPress, 153);
    }

    protected NextButton(int x, int y, int width, int height, Component message, OnPress onPress, int spriteU) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.spriteU = spriteU;
    }

    @Override
    protected void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // Sprite row: v 25 inactive, 37 normal, 49 hovered. Inactive takes precedence over hovered.
        int v = !this.active ? 25 : this.isHovered() ? 49 : 37;
        gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.ModRegistryEvents.HP_BAR_CHOOSE, this.getX(), this.getY(), spriteU, v, 7, 11, 256, 256);
    }
}
