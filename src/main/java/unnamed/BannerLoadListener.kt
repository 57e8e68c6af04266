/*
 * Handles the Fyber marketplace init result for a banner request. On failure the status is mapped
 * to an AdError, logged and reported through the adapter's mediation callback. On success it
 * creates an ad spot with a view unit controller, gives the adapter a RelativeLayout container
 * built from the ad context, registers the adapter as the spot's request listener, copies the
 * requested size, applies mediation extras and requests an ad for the placement id.
 */
package unnamed

import android.util.Log
import android.widget.RelativeLayout
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

internal class BannerLoadListener(
    private val adapter: FyberAdapter,
    private val adConfiguration: MediationBannerAdConfiguration,
    private val placementId: String
) : OnFyberMarketplaceInitializedListener {
    override fun onFyberMarketplaceInitialized(status: FyberInitStatus) {
        if (status != FyberInitStatus.SUCCESSFULLY) {
            val error = FyberErrorMapper.toAdError(status)
            Log.w(FyberAdapter.TAG, error.toString())
            adapter.mediationCallback.onFailure(error)
            return
        }
        // 创建广告跨度和附加到它的单元控制器。
        adapter.bannerSpot = InneractiveAdSpotManager.get().createSpot()
        val controller = InneractiveAdViewUnitController()
        adapter.bannerSpot.addUnitController(controller)
        adapter.container = RelativeLayout(adConfiguration.context)

        // The listener is registered before requestAd so the adapter is already attached when the
        // request starts.
        adapter.bannerSpot.setRequestListener(adapter)

        //计算代码中的广告规模。
        adapter.adSize = adConfiguration.adSize

        applyMediationExtras(adConfiguration.mediationExtras)
        val request = InneractiveAdRequest(placementId)
        adapter.bannerSpot.requestAd(request)
    }
}
