/*
 * Client-only mod entry point that wires up configuration and input. The constructor registers the
 * config spec as a client config and supplies the generated configuration screen. The nested
 * subscriber listens for events: it bakes config values whenever this mod's spec loads or reloads,
 * and it registers the chooser key binding.
 */
package drarivio.mobhealthbar;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import drarivio.mobhealthbar.configs.ConfigHelper;
import drarivio.mobhealthbar.configs.ConfigHolder;

@Mod(value = MobHealthBar.MODID, dist = Dist.CLIENT)
public class MobHealthBar
{
    public static final String MODID = "mobhealthbar";
    public static final ResourceLocation HpBarGui = ResourceLocation.tryBuild(MODID, "textures/gui/hpbar.png");
    public static int maxHpBars = 14;

    public MobHealthBar(ModContainer container)
    {
        // The CLIENT type means these settings are stored and loaded on the player's own machine.
        container.registerConfig(ModConfig.Type.CLIENT, ConfigHolder.COMMON_SPEC);
        // Uses the built-in configuration screen as the factory, so the mod list can open a
        // settings page built from the registered spec.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @EventBusSubscriber(modid = MobHealthBar.MODID, value = Dist.CLIENT)
    public static class ModRegistryEvents
    {
        @SubscribeEvent
        public static void onModConfigEvent(final ModConfigEvent event)
        {
            // Config events can arrive for other configs, so comparing the spec by reference makes
            // sure only this mod's values are baked.
            if (event.getConfig().getSpec() == ConfigHolder.COMMON_SPEC)
            {
                ConfigHelper.bakeCommon(event.getConfig());
            }
        }

        public static final ResourceLocation HP_BAR_CHOOSE = ResourceLocation.tryBuild(MODID, "textures/gui/hpbar_choose.png");

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
        {
            event.register(KeyHandler.OPEN_CHOOSER_WINDOW);
        }
    }
}
