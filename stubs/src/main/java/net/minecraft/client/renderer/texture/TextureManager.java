// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// Loads a texture the first time it is asked for, from assets/<namespace>/<path> on the class path,
// and fails as the game would log a missing texture.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public AbstractTexture getTexture(ResourceLocation location) {
        return textures.computeIfAbsent(location, key -> {
            String path = "assets/" + key.getNamespace() + "/" + key.getPath();
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null || ImageIO.read(in) == null) {
                    throw new IllegalStateException("Missing texture " + key);
                }
                return new AbstractTexture();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
