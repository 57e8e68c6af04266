/*
 * Lookup tables mapping Paint enum ordinals to small case numbers for switch statements over
 * Paint.Style and Paint.Join; any ordinal not assigned stays 0.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintSwitchMaps {
   public static final int[] $SwitchMap$android$graphics$Paint$Style;
   public static final int[] $SwitchMap$android$graphics$Paint$Join;

   static {
      // Only STROKE is assigned (case 1); every other style ordinal reads 0.
      int[] styleMap = new int[Paint.Style.values().length];
      // Each entry sits in its own try, so a constant absent at runtime raises a NoSuchFieldError
      // that is skipped, leaving that slot 0 while the rest still fill.
      try {
         // This Style map is published to the Style field below.
         styleMap[Paint.Style.STROKE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      int[] capMap = new int[Paint.Cap.values().length];
      try {
         capMap[Paint.Cap.BUTT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         capMap[Paint.Cap.ROUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         capMap[Paint.Cap.SQUARE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      // The Style field holds the style ordinals.
      $SwitchMap$android$graphics$Paint$Style = styleMap;
      int[] joinMap = new int[Paint.Join.values().length];
      try {
         joinMap[Paint.Join.MITER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         joinMap[Paint.Join.BEVEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         joinMap[Paint.Join.ROUND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$android$graphics$Paint$Join = joinMap;
   }
}
