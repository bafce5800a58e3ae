package drarivio.mobhealthbar.configs;

import net.neoforged.neoforge.common.ModConfigSpec;

import drarivio.mobhealthbar.MobHealthBar;

/**
 * The one spec of the mod's settings, registered as the CLIENT config. The screen reads, sets and
 * saves COMMON's values; ConfigHelper.bakeCommon hands them to HpBarModConfig for the renderer.
 */
public final class ConfigHolder {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final Common COMMON = new Common(BUILDER);
    public static final ModConfigSpec COMMON_SPEC = BUILDER.build();

    public static final class Common {
        /**
         * Type (1 to MobHealthBar.maxHpBars), X offset, Y offset and render distance, which is
         * compared with a squared distance.
         */
        public final ModConfigSpec.IntValue[] HP_BAR_TYPE;
        public final ModConfigSpec.DoubleValue[] HP_BAR_SCALE;
        public final ModConfigSpec.BooleanValue TOGGLE_HP_BARS;
        public final ModConfigSpec.BooleanValue SHOW_NAME;
        public final ModConfigSpec.BooleanValue SHOW_HP;
        public final ModConfigSpec.BooleanValue SHOW_ON_AGGRO;
        /**
         * Comma-separated full entity ids, such as minecraft:ender_dragon.
         */
        public final ModConfigSpec.ConfigValue<String> BLACKLIST;
        public final ModConfigSpec.BooleanValue SHOW_BAR;
        public final ModConfigSpec.BooleanValue SHOW_DAMAGED;
        public final ModConfigSpec.BooleanValue SHOW_HOVERED_MOB;

        private Common(ModConfigSpec.Builder builder) {
            HP_BAR_TYPE = new ModConfigSpec.IntValue[] {
                    builder.defineInRange("selected", 1, 1, MobHealthBar.maxHpBars),
                    builder.defineInRange("xpos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE),
                    builder.defineInRange("ypos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE),
                    builder.defineInRange("render_distance", 2000, Integer.MIN_VALUE, Integer.MAX_VALUE)};
            HP_BAR_SCALE = new ModConfigSpec.DoubleValue[] {builder.defineInRange("scale", 1.0d, -Double.MAX_VALUE, Double.MAX_VALUE)};
            TOGGLE_HP_BARS = builder.define("toggle", true);
            SHOW_NAME = builder.define("show_name", true);
            SHOW_HP = builder.define("show_hp", true);
            SHOW_ON_AGGRO = builder.define("show_on_aggro", false);
            BLACKLIST = builder.define("blacklist", "minecraft:ender_dragon");
            SHOW_BAR = builder.define("bar", true);
            SHOW_DAMAGED = builder.define("damaged", false);
            SHOW_HOVERED_MOB = builder.define("hovered", false);
        }
    }
}
