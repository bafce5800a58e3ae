package drarivio.mobhealthbar.configs;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The values the renderer and the screen read. Null until ConfigHelper.bakeCommon has run for the
 * loaded config; they are the same values the screen sets, so a change shows at once.
 */
public class HpBarModConfig {
    public static ModConfigSpec.IntValue[] HP_BAR_TYPE;
    public static ModConfigSpec.DoubleValue[] HP_BAR_SCALE;
    public static ModConfigSpec.BooleanValue TOGGLE_HP_BARS;
    public static ModConfigSpec.ConfigValue<String> BLACKLIST;
}
