/*
 * Declares a flow that can be collected again with a given coroutine context, buffer capacity and
 * overflow mode, plus a static helper that fills in defaults for the arguments flagged in a bit
 * mask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FlowProvider extends Flow {
   Flow collectOn(final CoroutineContext context, final int capacity, final BufferOverflow mode);

   /**
    * Example: mask 3 passes the empty context and capacity -3 but keeps the given mode.
    */
   static Flow withDefaults(FlowProvider provider, CoroutineContext context, int capacity, BufferOverflow mode, int defaultsMask) {
      // each set bit of the mask replaces the matching argument with its default
      return provider.collectOn((defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
            (defaultsMask & 2) != 0 ? -3 : capacity,
            (defaultsMask & 4) != 0 ? BufferOverflow.SUSPEND : mode);
   }


}
