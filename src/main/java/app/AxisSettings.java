/*
 * Holds axis settings on top of AxisModel: disabled by default, top, bottom, left and right values
 * of 1, zero offset, TOP mode, and a Y offset of 4.
 */
package app;

import o.AxisModel;

public final class AxisSettings extends AxisModel {
   public boolean enabled = false;
   public int left = 1;
   public Mode mode;
   public int right;
   public int top;
   public int bottom;
   public float offset;

   public AxisSettings() {
      this.top = 1;
      this.bottom = 1;
      this.right = 1;
      this.offset = 0.0F;
      this.enabled = false;
      this.mode = AxisSettings.Mode.TOP;
      this.setYOffset(4.0F);
   }

   public static enum Mode {
      TOP,
      BOTTOM,
      BOTH_SIDED,
      TOP_INSIDE,
      BOTTOM_INSIDE;
   }
}
