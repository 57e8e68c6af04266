/*
 * Runnable that applies one stored action code to an ad view when run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;

public final class WebViewLifecycleTask implements Runnable {
    public final int action;
    public final zzclm adView;


    public WebViewLifecycleTask(zzclm adView, int action) {
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void run() {
        int i = action;
        zzclm view = this.adView;
        // Codes 0, 1, 4 and 6 destroy the view, 2 calls onPause and 3 calls onResume. Code 5 calls
        // k with "onSdkImpression" and EventParams(0). Any other code, negatives included, calls
        // q.
        switch (i) {
            case 0: {
                view.destroy();
                return;
            }
            case 1: {
                view.destroy();
                return;
            }
            case 2: {
                view.onPause();
                return;
            }
            case 3: {
                view.onResume();
                return;
            }
            case 4: {
                view.destroy();
                return;
            }
            case 5: {
                view.k("onSdkImpression", new EventParams(0));
                return;
            }
            case 6: {
                view.destroy();
                return;
            }
            default: {
                view.q();
                return;
            }
        }
    }
}
