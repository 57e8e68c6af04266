/*
 * Passes the value of SharePlusPendingIntent.a to a waiting callback at most once for each share
 * request. The delivered flag starts as true, so nothing is passed on until the flag is set to
 * false and pendingCallback is assigned. The first matching activity result then flips the flag
 * back, calls the callback and clears it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultListener implements ActivityResultHandler
{
    public InitResultCallback pendingCallback;
    public final Context context;
    public final AtomicBoolean resultDelivered;

    public ShareResultListener(Context appContext)
    {
        appContext.getClass();
        this.context = appContext;
        this.resultDelivered = new AtomicBoolean(true);
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results for the share request are handled here
        if(requestCode == 22643)
        {
            String result = SharePlusPendingIntent.a;
            // compareAndSet lets through only one result for each reset; the request code is still
            // claimed by returning true even when nothing is delivered.
            if(this.resultDelivered.compareAndSet(false, true))
            {
                InitResultCallback callback = this.pendingCallback;
                if(callback != null)
                {
                    callback.onResult(result);
                    this.pendingCallback = null;
                }
            }

            return true;
        }

        return false;
    }
}
