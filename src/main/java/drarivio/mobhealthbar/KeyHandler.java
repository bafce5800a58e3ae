package drarivio.mobhealthbar;

import net.minecraft.client.KeyMapping;

public class KeyHandler {

    /**
     * Category key that groups this mod's bindings in the controls screen.
     */
    public static final String MOD_KEY = "key.mobhealthbar.category";
    // 72 is the GLFW key code for H
    public static KeyMapping OPEN_CHOOSER_WINDOW = new KeyMapping("key.mobhealthbar.chooser", 72, MOD_KEY);
}
