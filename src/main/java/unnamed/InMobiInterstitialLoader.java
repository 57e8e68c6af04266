/*
 * Passes a bid response to an InMobi interstitial. The constructor hands its collaborators to the
 * base loader, and loadAd sets extras and empty keywords on the interstitial and then loads it
 * from the bid bytes.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

/**
 * Loads an InMobi interstitial (`InMobiInterstitial`).
 */
public final class InMobiInterstitialLoader extends BaseInterstitialLoader {

    public InMobiInterstitialLoader(
            MediationAdLoadCallback callback,
            InterstitialAdFactory adFactory,
            AdEventReporter eventReporter
    ) {
        super(callback, adFactory, eventReporter);
    }

    @Override
    public final void loadAd(StateHolder adHandle, MediationInterstitialAdConfiguration adConfig) {
        // The extras come from the request context, the fixed "c_google" tag and the mediation
        // extras. Only the parameters map of the result is kept, and adHandle.value must already
        // hold an InMobiInterstitial or the cast throws.
        HashMap extras = Parameters.buildExtras(
                adConfig.getContext(),
                "c_google",
                adConfig.getMediationExtras()
        ).parameters;
        ((InMobiInterstitial) adHandle.value).setExtras(extras);
        InMobiInterstitial interstitial = (InMobiInterstitial) adHandle.value;
        interstitial.setKeywords("");
        interstitial.load(adConfig.getBidResponse().getBytes());
    }
}
