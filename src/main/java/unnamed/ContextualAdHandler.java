/*
 * Declares attaching an ad request and callback with a Context, and detaching by callback.
 */
package unnamed;

import android.content.Context;

public interface ContextualAdHandler {
   void attach(Context context, AdRequestInfo request, AdCallback callback);

   void detach(AdCallback callback);
}
