package drarivio.mobhealthbar.setup;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeyBindingsTest implements ClientModInitializer {
    /**
     * Null until onInitializeClient has run.
     */
    public static class_304 binding1;

    public void onInitializeClient() {
        // The returned binding is kept so the tick handler can poll it.
        binding1 = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mobhealthbar.chooser", // The translation key of the keybinding's name
                class_3675.class_307.field_1668, // The type of the keybinding, KEYSYM for keyboard, MOUSE for mouse.
                72, // The keycode of the key
                "key.mobhealthbar.category" // The translation key of the keybinding's category.
        ));

        // Open the chooser screen whenever the key was pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick. Each press opens a new
            // screen, and the last one opened stays.
            while (binding1.method_1436()) {
                class_310.method_1551().method_1507(new ChooserOverlayScreen());
            }
        });
    }
}
