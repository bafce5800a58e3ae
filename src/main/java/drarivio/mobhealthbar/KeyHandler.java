/*
 * Holds the client key binding, defaulting to the H key, that the mod registers at startup.
 */
package drarivio.mobhealthbar;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class KeyHandler {

    public static final String MOD_KEY = "key.mobhealthbar.category";
    public static KeyMapping OPEN_CHOOSER_WINDOW = new KeyMapping("key.mobhealthbar.chooser", GLFW.GLFW_KEY_H, MOD_KEY);
}
