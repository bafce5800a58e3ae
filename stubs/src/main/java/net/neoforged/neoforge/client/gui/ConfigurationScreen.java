// Stand-in for NeoForge 21.8 (the host): only the members the mod calls. Not part of the mod.
// Lists every setting of the mod's configs with its current value.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int y = 10;
        for (ModConfig config : mod.getConfigs()) {
            guiGraphics.drawString(font, config.getFileName(), 10, y, 0xFFFFFF);
            for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                y += 10;
                guiGraphics.drawString(font, value.getPath() + " = " + value.get(), 20, y, 0xFFFFFF);
            }
            y += 20;
        }
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
