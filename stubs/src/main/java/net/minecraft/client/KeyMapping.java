// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    /** The mappings registered through RegisterKeyMappingsEvent, by key code. */
    public static final Map<Integer, KeyMapping> MAP = new HashMap<>();
    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = InputConstants.getKey(keyCode, -1);
        this.category = category;
    }

    public static void set(InputConstants.Key key, boolean held) {
        KeyMapping mapping = MAP.get(key.getValue());
        if (mapping != null) {
            mapping.isDown = held;
        }
    }

    public static void releaseAll() {
        MAP.values().forEach(mapping -> mapping.isDown = false);
    }

    public boolean isDown() {
        return isDown;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
