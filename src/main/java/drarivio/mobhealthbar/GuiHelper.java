package drarivio.mobhealthbar;

import com.mojang.blaze3d.opengl.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * Draws the bars in the world, in the space of the pose it is given: texture rectangles as quads
 * and text through the font.
 */
public class GuiHelper {
    /**
     * The bar textures are 256 x 256 sprite sheets.
     */
    private static final float TEXTURE_SIZE = 256.0F;

    /**
     * Loads the texture if it is not yet, so the draws that follow find it.
     */
    public static void bind(ResourceLocation texture) {
        Minecraft.getInstance().getTextureManager().getTexture(texture);
    }

    public static void enableDepthTest() {
        GlStateManager._enableDepthTest();
    }

    public static void disableDepthTest() {
        GlStateManager._disableDepthTest();
    }

    public static void disableBlend() {
        GlStateManager._disableBlend();
    }

    /**
     * Draws the width x height rectangle at u, v of the texture with its top-left corner at x, y.
     */
    public static void blit(PoseStack pose, ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        Matrix4f matrix = pose.last().pose();
        VertexConsumer consumer = Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(RenderType.text(texture));
        float u0 = u / TEXTURE_SIZE;
        float u1 = (u + width) / TEXTURE_SIZE;
        float v0 = v / TEXTURE_SIZE;
        float v1 = (v + height) / TEXTURE_SIZE;
        consumer.addVertex(matrix, x, y, 0).setColor(-1).setUv(u0, v0).setLight(LightTexture.FULL_BRIGHT);
        consumer.addVertex(matrix, x, y + height, 0).setColor(-1).setUv(u0, v1).setLight(LightTexture.FULL_BRIGHT);
        consumer.addVertex(matrix, x + width, y + height, 0).setColor(-1).setUv(u1, v1).setLight(LightTexture.FULL_BRIGHT);
        consumer.addVertex(matrix, x + width, y, 0).setColor(-1).setUv(u1, v0).setLight(LightTexture.FULL_BRIGHT);
    }

    public static void drawString(PoseStack pose, Font font, String text, int x, int y, int color, boolean shadow) {
        font.drawInBatch(text, x, y, color, shadow, pose.last().pose(), Minecraft.getInstance().renderBuffers().bufferSource(),
                Font.DisplayMode.NORMAL, 0, LightTexture.FULL_BRIGHT);
    }
}
