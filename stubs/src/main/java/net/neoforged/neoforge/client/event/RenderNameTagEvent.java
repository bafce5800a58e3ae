// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class RenderNameTagEvent extends Event {
    private final Entity entity;
    private Component content;

    protected RenderNameTagEvent(Entity entity, Component content) {
        this.entity = entity;
        this.content = content;
    }

    public Entity getEntity() {
        return entity;
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
    }

    public static class CanRender extends RenderNameTagEvent {
        public CanRender(Entity entity, Component content) {
            super(entity, content);
        }
    }
}
