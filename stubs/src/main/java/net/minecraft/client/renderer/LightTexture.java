// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15728880;
}
