/*
 * Stores a non-null FlowHost, throwing NullPointerException on null; every branch of the kind
 * argument does exactly the same thing, so kind has no effect on the result.
 */
package unnamed;

public final class HostWrapper {
   public final FlowHost host;

   public HostWrapper(FlowHost host, int kind) {
      if (kind != 1) {
         if (kind != 2) {
            if (kind != 3) {
               host.getClass();
               this.host = host;
            } else {
               host.getClass();
               this.host = host;
            }
         } else {
            host.getClass();
            this.host = host;
         }
      } else {
         host.getClass();
         this.host = host;
      }

   }
}
