// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.neoforged.bus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final PlayerRenderState renderState;

    protected RenderPlayerEvent(PlayerRenderState renderState) {
        this.renderState = renderState;
    }

    public PlayerRenderState getRenderState() {
        return renderState;
    }

    public static class Post extends RenderPlayerEvent {
        public Post(PlayerRenderState renderState) {
            super(renderState);
        }
    }
}
