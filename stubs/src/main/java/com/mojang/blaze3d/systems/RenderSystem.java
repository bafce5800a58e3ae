// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final Thread RENDER_THREAD = Thread.currentThread();

    public static void assertOnRenderThread() {
        if (Thread.currentThread() != RENDER_THREAD) {
            throw new IllegalStateException("Rendersystem called from wrong thread");
        }
    }
}
