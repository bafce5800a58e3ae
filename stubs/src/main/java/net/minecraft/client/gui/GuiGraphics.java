// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// Prints each blit and text in screen coordinates instead of drawing it.
package net.minecraft.client.gui;

import static net.minecraft.client.renderer.MultiBufferSource.BufferSource.num;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphics {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        Minecraft.getInstance().getTextureManager().getTexture(texture);
        System.out.println("blit " + texture + " uv " + num(u) + "," + num(v) + " " + width + "x" + height + " at " + at(x, y));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.printf("text \"%s\" at %s color %06x%n", text, at(x, y), color & 0xFFFFFF);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x, y, color, true);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, color);
    }

    /**
     * Does nothing here; in the game it begins a new stratum so later draws sit above earlier
     * ones.
     */
    public void nextStratum() {
    }

    private String at(int x, int y) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        return num(at.x) + "," + num(at.y);
    }
}
