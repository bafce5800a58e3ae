// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static Key getKey(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
