/*
 * Holds one target. Every value of variant stores the same target, so the choice of variant leaves
 * no trace in the object.
 */
package unnamed;

public final class Wrapper {
   public final Target target;

   public Wrapper(Target target, int variant) {
      switch (variant) {
         case 1:
            this.target = target;
            break;
         case 2:
            this.target = target;
            break;
         case 3:
            this.target = target;
            break;
         default:
            this.target = target;
      }
   }
}
