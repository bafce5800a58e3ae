// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. The stand-in renderer
// has no GL state, so these change nothing. Not part of the mod.
package com.mojang.blaze3d.opengl;

public class GlStateManager {
    public static void _disableBlend() {
    }

    public static void _enableDepthTest() {
    }

    public static void _disableDepthTest() {
    }
}
