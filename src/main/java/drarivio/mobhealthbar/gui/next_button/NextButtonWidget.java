/*
 * A clickable button that hands each press to a PressAction callback and, while hovered, draws a
 * tooltip through a TooltipSupplier. The supplier also adds narration text after the default
 * narration; EMPTY draws nothing and, through the interface's empty supply default, adds no
 * narration either.
 */
package drarivio.mobhealthbar.gui.next_button;

import java.io.IOException;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public class NextButtonWidget extends NextPressableWidget {
   public static final TooltipSupplier EMPTY = (button, matrices, mouseX, mouseY) -> {
   };
   protected final PressAction onPress;
   protected final TooltipSupplier tooltipSupplier;

   public NextButtonWidget(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
      this(x, y, width, height, message, onPress, EMPTY);
   }

   public NextButtonWidget(int x, int y, int width, int height, class_2561 message, PressAction onPress, TooltipSupplier tooltipSupplier) {
      super(x, y, width, height, message);
      this.onPress = onPress;
      this.tooltipSupplier = tooltipSupplier;
   }

   @Override
   public void onPress() {
      // PressAction may throw IOException; it is caught and printed, so a failing action does not
      // propagate out of the press.
      try {
         this.onPress.onPress(this);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void renderButton(class_332 matrices, int mouseX, int mouseY, float delta) {
      // The button is drawn first so that the tooltip is drawn on top of it.
      super.renderButton(matrices, mouseX, mouseY, delta);
      if (this.isHovered()) {
         this.renderTooltip(matrices.method_51448(), mouseX, mouseY);
      }
   }

   public void renderTooltip(Matrix3x2fStack matrices, int mouseX, int mouseY) {
      this.tooltipSupplier.onTooltip(this, matrices, mouseX, mouseY);
   }

   @Override
   public void method_37020(class_6382 builder) {
      this.appendDefaultNarrations(builder);
      this.tooltipSupplier.supply(text -> builder.method_37034(class_6381.field_33790, text));
   }

    @Environment(EnvType.CLIENT)
   public interface PressAction {
      /**
       * Receives the pressed button itself, so one action can inspect or change the widget it came
       * from.
       */
      void onPress(NextButtonWidget button) throws IOException;
   }

    @Environment(EnvType.CLIENT)
   public interface TooltipSupplier {
      /**
       * Called on each render while the button is hovered, with the matrix stack taken from the
       * draw context.
       */
      void onTooltip(NextButtonWidget button, Matrix3x2fStack matrices, int mouseX, int mouseY);

      default void supply(Consumer<class_2561> consumer) {
      }
   }
}
