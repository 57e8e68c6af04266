/*
 * Callbacks for ad clicks, closes and loads; a load also receives the request.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdLoaded(zzm adRequest);
}
