package drarivio.mobhealthbar.buttons.previous;

import net.minecraft.network.chat.Component;

import drarivio.mobhealthbar.buttons.next_arrow.NextButton;

/**
 * The arrow pointing the other way: the sprite just left of the next arrow's, in the same rows.
 */
public class PreviousButton extends NextButton {
    public PreviousButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, 146);
    }
}
