package drarivio.mobhealthbar.configs;

import net.neoforged.fml.config.ModConfig;

public final class ConfigHelper {
    /**
     * Called when COMMON_SPEC is loaded: makes its values the ones HpBarModConfig gives the
     * renderer.
     */
    public static void bakeCommon(final ModConfig config) {
        HpBarModConfig.HP_BAR_TYPE = ConfigHolder.COMMON.HP_BAR_TYPE;
        HpBarModConfig.HP_BAR_SCALE = ConfigHolder.COMMON.HP_BAR_SCALE;
        HpBarModConfig.TOGGLE_HP_BARS = ConfigHolder.COMMON.TOGGLE_HP_BARS;
        HpBarModConfig.BLACKLIST = ConfigHolder.COMMON.BLACKLIST;
    }
}
