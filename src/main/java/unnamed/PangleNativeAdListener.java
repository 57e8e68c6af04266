/*
 * Receives native-ad load results and fills in the NativeAdView held by the loader. On success it
 * stores the ad, copies the title, description, button text, optional icon, media view and logo
 * into the view, turns on click-handling override, and keeps the callback returned by onSuccess.
 * On error it converts the code and message to an AdError, logs it and reports the failure.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/**
 * 네이티브 광고 로드 콜백.
 */
public final class PangleNativeAdListener implements PAGNativeAdLoadListener {

  public final PangleAdLoader adHolder;

  public PangleNativeAdListener(PangleAdLoader adLoader) {
    this.adHolder = adLoader;
  }

  @Override
  public void onAdLoaded(PAGNativeAd pagNativeAd) {
    NativeAdView nativeView = (NativeAdView) adHolder.adView;
    nativeView.pagNativeAd = pagNativeAd;

    PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();

    nativeView.setHeadline(nativeAdData.getTitle());
    nativeView.setBody(nativeAdData.getDescription());
    nativeView.setCallToAction(nativeAdData.getButtonText());

    // The icon is set only when the ad data supplies one; its image URL is parsed into a Uri.
    if (nativeAdData.getIcon() != null) {
      Uri imageUri = Uri.parse(nativeAdData.getIcon().getImageUrl());
      nativeView.setIcon(new ImageHolder(imageUri));
    }

    nativeView.setOverrideClickHandling(true);
    nativeView.setMediaView(nativeAdData.getMediaView());
    nativeView.setAdChoicesContent(nativeAdData.getAdLogoView());
    // The success callback returns the mediation callback that this view keeps for later ad
    // events.
    nativeView.mediationCallback = (MediationNativeAdCallback) nativeView.loadCallback.onSuccess(nativeView);
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    AdError error = Preconditions2.toAdError(errorCode, errorMsg);
    Log.w(PangleMediationAdapter.TAG, error.toString());
    // forward the failure.
    ((NativeAdView) adHolder.adView).loadCallback.onFailure(error);
  }
}
