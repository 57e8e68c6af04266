/*
 * Three recurrence kinds, each carrying a fixed integer code; factory is a DispatchingLookup built
 * with kind 29.
 */
package unnamed;

public enum RecurrenceType {
   FINITE_RECURRING(0),
   INFINITE_RECURRING(1),
   NON_RECURRING(2);
   public static final DispatchingLookup factory;
   public final int code;

   static {
      factory = new DispatchingLookup(29);
   }

   private RecurrenceType(int code) {
      this.code = code;
   }
}
