/*
 * Base widget that owns a position, size and label, decides hover and click with a half-open
 * rectangle test, and draws one sprite from hpbar_choose.png with its label centred. Each render,
 * method_25394 recomputes hovered before calling renderButton, and the sprite row follows
 * getYImage, so inactive, normal and hovered-or-focused states each use a different row. A left
 * click on an active, visible widget plays a sound and then calls onClick, while release and drag
 * only require the left button. Subclasses add behaviour by overriding the empty hooks.
 */
package drarivio.mobhealthbar.gui.next_button;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4587;
import net.minecraft.class_5250;
import net.minecraft.class_6379;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_8021;
import net.minecraft.class_8030;

@Environment(EnvType.CLIENT)
public abstract class NextClickableWidget implements class_4068, class_364, class_8021, class_6379{
   public static final class_2960 WIDGETS_TEXTURE = class_2960.method_60655("mobhealthbar","textures/gui/hpbar_choose.png");
   protected int width;
   protected int height;
   public int x;
   public int y;
   private class_2561 message;
   /**
    * Recomputed only while visible, so it keeps its last value while the widget is hidden.
    */
   protected boolean hovered;
   public boolean active = true;
   public boolean visible = true;
   protected float alpha = 1.0F;
   /**
    * Toggled by changeFocus or set by method_25365; isHovered treats it the same as a mouse hover.
    */
   private boolean focused;

   public NextClickableWidget(int x, int y, int width, int height, class_2561 message) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.message = message;
   }

   public int method_25364() {
      return this.height;
   }

   public void method_48206(Consumer<class_339> consumer) {
   }

   /**
    * Maps state to a sprite row: 0 when inactive, 2 when active and hovered, 1 otherwise; inactive
    * wins even if hovered.
    */
   protected int getYImage(boolean hovered) {
      int yImage = 1;
      if (!this.active) {
         yImage = 0;
      } else if (hovered) {
         yImage = 2;
      }

      return yImage;
   }

   public void method_25394(class_332 matrices, int mouseX, int mouseY, float delta) {
      if (this.visible) {
         // Left and top edges count as inside, right and bottom do not: with x 10 and width 7,
         // mouseX 10 through 16 hover.
         this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
         this.renderButton(matrices, mouseX, mouseY, delta);
      }

   }

   protected class_5250 getNarrationMessage() {
      return getNarrationMessage(this.getMessage());
   }

   /**
    * Wraps the label as the argument of the gui.narrate.button translation.
    */
   public static class_5250 getNarrationMessage(class_2561 message) {
      return class_2561.method_43469("gui.narrate.button", new Object[]{message});
   }

   public void renderButton(class_332 gui, int mouseX, int mouseY, float delta) {
      class_310 minecraftClient = class_310.method_1551();
      class_327 textRenderer = minecraftClient.field_1772;
      int yImage = this.getYImage(this.isHovered());
      // The texture v offset is 37 + (yImage - 1) * 12, giving 25 for inactive, 37 for normal and
      // 49 for hovered, each a 7 by 11 region at u 153 of a 256 by 256 texture.
      gui.method_25290(class_10799.field_56883,WIDGETS_TEXTURE, this.x, this.y, 153.0F, 37 + (yImage - 1) * 12, 7, 11, 256, 256);
      int color = this.active ? 16777215 : 10526880;
      // Text is centred on x + width / 2 and offset down by (height - 8) / 2, e.g. height 20 gives
      // y + 6; alpha times 255 goes into bits 24 to 31, so alpha 1.0 puts 0xFF in the top byte of
      // 0xFFFFFF or 0xA0A0A0.
      gui.method_27534(textRenderer, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 8) / 2, color | class_3532.method_15386(this.alpha * 255.0F) << 24);
   }

   protected void renderBackground(class_4587 matrices, class_310 client, int mouseX, int mouseY) {
   }

   public void onClick(double mouseX, double mouseY) {
   }

   public void onRelease(double mouseX, double mouseY) {
   }

   protected void onDrag(double mouseX, double mouseY, double deltaX, double deltaY) {
   }

   /**
    * Only the left button (0) inside the bounds of an active, visible widget counts; the down
    * sound plays before onClick, and every other case returns false.
    */
   public boolean method_25402(double mouseX, double mouseY, int button) {
      if (this.active && this.visible) {
         if (this.isValidClickButton(button)) {
            boolean clicked = this.clicked(mouseX, mouseY);
            if (clicked) {
               this.playDownSound(class_310.method_1551().method_1483());
               this.onClick(mouseX, mouseY);
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Unlike the press handler, release and drag check neither active, visible nor the bounds, so
    * any left-button release reaches onRelease.
    */
   public boolean method_25406(double mouseX, double mouseY, int button) {
      if (this.isValidClickButton(button)) {
         this.onRelease(mouseX, mouseY);
         return true;
      } else {
         return false;
      }
   }

   protected boolean isValidClickButton(int button) {
      return button == 0;
   }

   public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
      if (this.isValidClickButton(button)) {
         this.onDrag(mouseX, mouseY, deltaX, deltaY);
         return true;
      } else {
         return false;
      }
   }

   protected boolean clicked(double mouseX, double mouseY) {
      return this.active && this.visible && mouseX >= (double)this.x && mouseY >= (double)this.y && mouseX < (double)(this.x + this.width) && mouseY < (double)(this.y + this.height);
   }

   public boolean isHovered() {
      // Keyboard focus counts as hover, so a focused widget draws the hovered sprite row.
      return this.hovered || this.focused;
   }

   /**
    * The direction argument is ignored; each call flips focus and returns the new state, and an
    * inactive or hidden widget keeps its focus unchanged and returns false.
    */
   public boolean changeFocus(boolean lookForwards) {
      if (this.active && this.visible) {
         this.focused = !this.focused;
         this.onFocusedChanged(this.focused);
         return this.focused;
      } else {
         return false;
      }
   }

   protected void onFocusedChanged(boolean newFocused) {
   }

   public boolean method_25405(double mouseX, double mouseY) {
      return this.active && this.visible && mouseX >= (double)this.x && mouseY >= (double)this.y && mouseX < (double)(this.x + this.width) && mouseY < (double)(this.y + this.height);
   }

   public void renderTooltip(class_4587 matrices, int mouseX, int mouseY) {
   }

   public void playDownSound(class_1144 soundManager) {
      soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
   }

   public int method_25368() {
      return this.width;
   }

   public void setWidth(int value) {
      this.width = value;
   }

   public void setAlpha(float value) {
      this.alpha = value;
   }

   public void setMessage(class_2561 message) {
      this.message = message;
   }

   public class_2561 getMessage() {
      return this.message;
   }

   public boolean method_25370() {
      return this.focused;
   }

   public boolean method_37303() {
      return this.visible && this.active;
   }

   public void method_25365(boolean focused) {
      this.focused = focused;
   }

   /**
    * Focus takes precedence over hover when choosing the value returned.
    */
   public class_6379.class_6380 method_37018() {
      if (this.focused) {
         return class_6379.class_6380.field_33786;
      } else {
         return this.hovered ? class_6379.class_6380.field_33785 : class_6379.class_6380.field_33784;
      }
   }

   /**
    * Always adds the label wrapped by getNarrationMessage; a usage hint follows only when active,
    * using the focused key when focused and the hovered key otherwise.
    */
   protected void appendDefaultNarrations(class_6382 builder) {
      builder.method_37034(class_6381.field_33788, this.getNarrationMessage());
      if (this.active) {
         if (this.method_25370()) {
            builder.method_37034(class_6381.field_33791, class_2561.method_43471("narration.button.usage.focused"));
         } else {
            builder.method_37034(class_6381.field_33791, class_2561.method_43471("narration.button.usage.hovered"));
         }
      }

   }

   public void method_37020(class_6382 builder) {
   }


   @Override
   public class_8030 method_48202() {
      // Delegates to the class_364 default instead of building bounds from x, y, width and height
      // here.
      return class_364.super.method_48202();
   }

   public void method_46421(int x) {
      this.x = x;
   }

   public void method_46419(int y) {
      this.y = y;
   }

   public int method_46426() {
      return this.x;
   }

   public int method_46427() {
      return this.y;
   }

}
