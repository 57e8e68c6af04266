/*
 * Immutable pairing of an int value with a boolean flag, compared by both fields.
 */
package unnamed;

public final class IntBooleanPair {
   public static final IntBooleanPair DEFAULT = new IntBooleanPair(0, false);
   public final boolean enabled;
   public final int value;

   public IntBooleanPair(int value, boolean enabled) {
      super();
      this.value = value;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o == null || this.getClass() != o.getClass()) {
            return false;
         }

         IntBooleanPair other = (IntBooleanPair)o;
         if (this.value != other.value || this.enabled != other.enabled) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      byte enabledBit;
      if (this.enabled) {
         enabledBit = 1;
      } else {
         enabledBit = 0;
      }

      // Packs the flag into the low bit: value 3 enabled gives 7, disabled gives 6, so distinct
      // pairs collide only when the shift drops the value's top bit.
      return (this.value << 1) + enabledBit;
   }
}
