// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    /** The GUI-scaled window size that screens are laid out in. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance;

    public final Font font = new Font();
    public Level level;
    public LocalPlayer player;
    public Entity cameraEntity;
    public Screen screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen newScreen) {
        if (screen != null) {
            System.out.println("screen closed: " + screen.getClass().getSimpleName());
        }
        screen = newScreen;
        KeyMapping.releaseAll();
        if (newScreen != null) {
            // Screens always get 427x240 here; the game passes the window's GUI-scaled size.
            newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
            System.out.println("screen opened: " + newScreen.getClass().getSimpleName() + " \"" + newScreen.getTitle().getString() + "\"");
        }
    }

    public Entity getCameraEntity() {
        return cameraEntity;
    }

    public DeltaTracker getDeltaTracker() {
        // Partial tick is always 1 here, where the game's tracker gives the fraction of the
        // current tick already elapsed.
        return runsNormally -> 1.0F;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }
}
