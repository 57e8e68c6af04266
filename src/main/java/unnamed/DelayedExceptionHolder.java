/*
 * Holds exceptions passed to record, timed on the SystemClock elapsed-realtime clock. The first
 * one opens a 100 ms window, and calls inside that window return normally. The first call at or
 * after the deadline throws the held exception. Both mode branches run the same steps.
 */
package unnamed;

import android.os.SystemClock;

// Keeps the first reported exception and throws it, with later ones suppressed, once 100 ms have passed.
public final class DelayedExceptionHolder {
   public final int mode;
   public Exception pending;
   public long deadline;

   public DelayedExceptionHolder(int mode) {
      this.mode = mode;
   }

   public final void record(Exception exception) {
      switch (this.mode) {
         case 0: {
            long now = SystemClock.elapsedRealtime();
            if (this.pending == null) {
               this.pending = exception;
               // E.g. a first exception at 5000 ms sets the deadline to 5100; a call at 5050
               // returns, and one at 5100 throws.
               this.deadline = 100L + now;
            }

            if (now >= this.deadline) {
               // Only the exception passed on the throwing call is added as suppressed; ones
               // recorded between the first and that call are not kept. The identity check keeps
               // the held exception from being added to itself.
               if (this.pending != exception) {
                  Throwable first = (Throwable)this.pending;
                  first.addSuppressed((Throwable)exception);
               }

               exception = this.pending;
               // Clearing pending before throwing lets the next record open a fresh window with a
               // new deadline.
               this.pending = null;
               throw sneakyThrow(exception);
            }
            break;
         }
         default: {
            long now = SystemClock.elapsedRealtime();
            if (this.pending == null) {
               this.pending = exception;
               this.deadline = 100L + now;
            }

            if (now >= this.deadline) {
               if (this.pending != exception) {
                  Throwable first = (Throwable)this.pending;
                  first.addSuppressed((Throwable)exception);
               }

               exception = this.pending;
               this.pending = null;
               throw sneakyThrow(exception);
            }
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
