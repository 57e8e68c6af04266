/*
 * Runnable that, while the static flag e.U is set, calls H, I, F and G on the held d instance and
 * also calls the static d.t each time the incremented counter j reaches a multiple of 5. Any
 * exception is logged with two strings decoded once in the static initializer.
 */
package unnamed;

public final class SecurityCheckTask implements Runnable {
   public static final String tag;
   public static final String label;
   public final com.lormeto.cyfsecurity.d device;

   public SecurityCheckTask(com.lormeto.cyfsecurity.d device) {
      this.device = device;
   }

   @Override
   public final void run() {
      com.lormeto.cyfsecurity.d device = this.device;

      try {
         if (com.lormeto.cyfsecurity.e.U) {
            device.H();
            device.I();
            // Example: j going from 4 to 5 triggers t, and so does j going from 9 to 10.
            if (++device.j % 5 == 0) {
               com.lormeto.cyfsecurity.d.t();
            }

            device.F();
            device.G();
         }
      } catch (Exception e) {
         Throwable[] errors = new Throwable[]{e};
         Logger2.error(label, tag, errors);
      }

   }

   static {
      // the decoding key is mixed with the shared seed value
      int seed = StringKeys.seed;
      tag = StringDecoder.decodeWithKey(0xe124 ^ 65535 - (seed ^ 0xffff) + (seed & ~0xffff),
            "");
      label = StringDecoder.decode(115, "");
   }
}
