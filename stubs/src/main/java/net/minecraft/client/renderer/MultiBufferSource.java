// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;

import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * Prints each quad written to it, one line a quad: its texture, its u/v rectangle in texels of
     * the 256x256 sheet, its size and where it lands, in the pose's own space and in the world
     * (relative to the camera).
     */
    class BufferSource implements MultiBufferSource {
        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            Minecraft.getInstance().getTextureManager().getTexture(renderType.texture());
            return new QuadPrinter(renderType);
        }

        public static String num(float value) {
            return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.3f", value);
        }
    }

    final class QuadPrinter implements VertexConsumer {
        private final RenderType renderType;
        private final float[][] corners = new float[4][7];
        private int count = -1;

        QuadPrinter(RenderType renderType) {
            this.renderType = renderType;
        }

        @Override
        public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
            Vector3f world = pose.transformPosition(x, y, z, new Vector3f());
            corners[++count] = new float[] {x, y, world.x, world.y, world.z, 0, 0};
            return this;
        }

        @Override
        public VertexConsumer setColor(int color) {
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            corners[count][5] = u * 256;
            corners[count][6] = v * 256;
            return this;
        }

        @Override
        public VertexConsumer setLight(int packedLight) {
            if (count == 3) {
                float[] first = corners[0];
                float[] opposite = corners[2];
                System.out.println("quad " + renderType.texture() + " uv " + BufferSource.num(first[5]) + "," + BufferSource.num(first[6])
                        + " " + BufferSource.num(opposite[0] - first[0]) + "x" + BufferSource.num(opposite[1] - first[1])
                        + " at " + BufferSource.num(first[0]) + "," + BufferSource.num(first[1])
                        + " world " + BufferSource.num(first[2]) + "," + BufferSource.num(first[3]) + "," + BufferSource.num(first[4]));
                count = -1;
            }
            return this;
        }
    }
}
