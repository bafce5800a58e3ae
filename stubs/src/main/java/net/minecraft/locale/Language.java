// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// Holds the en_us strings the launcher loads from the mods' assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static final Language INSTANCE = new Language();
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final Map<String, String> strings = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public void load(String json) {
        Matcher entry = ENTRY.matcher(json);
        while (entry.find()) {
            strings.put(entry.group(1), entry.group(2));
        }
    }

    public String getOrDefault(String key) {
        return strings.getOrDefault(key, key);
    }
}
