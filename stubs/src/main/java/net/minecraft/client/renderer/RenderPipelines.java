// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline();
}
