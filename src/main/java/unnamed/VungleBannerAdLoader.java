/*
 * Banner loader for Vungle mediation that passes the callback and parameters to its base class and
 * starts a load on the given banner view.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.vungle.ads.VungleBannerView;

public final class VungleBannerAdLoader extends BaseVungleBannerLoader {
    @Override
    public final void loadAd(VungleBannerView vungleBannerView, MediationBannerAdConfiguration mediationBannerAdConfiguration) {
        // Both arguments are null-checked through getClass before loading.
        vungleBannerView.getClass();
        mediationBannerAdConfiguration.getClass();
        // load is called with a null String argument.
        vungleBannerView.load((String) null);
    }

    public VungleBannerAdLoader(MediationAdLoadCallback mediationAdLoadCallback, VungleAdParams vungleAdParams) {
        super(mediationAdLoadCallback, vungleAdParams);
    }

}
