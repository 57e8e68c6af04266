/*
 * SpecBase holding a single fixed integer size.
 */
package unnamed;

public final class SizeSpec extends SpecBase {
   public final int size;

   public SizeSpec(int size) {
      this.size = size;
   }
}
