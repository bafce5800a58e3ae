// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// Prints each text it is given instead of drawing glyphs; every glyph counts 6 pixels wide.
package net.minecraft.client.gui;

import static net.minecraft.client.renderer.MultiBufferSource.BufferSource.num;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }

    public void drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                            MultiBufferSource bufferSource, DisplayMode mode, int backgroundColor, int packedLight) {
        Vector3f world = pose.transformPosition(x, y, 0, new Vector3f());
        System.out.printf("text \"%s\" at %s,%s color %06x world %s,%s,%s%n", text, num(x), num(y), color & 0xFFFFFF,
                num(world.x), num(world.y), num(world.z));
    }

    public enum DisplayMode {
        NORMAL
    }
}
