/*
 * Builds a Play services ads NativeAdView for the messages layout: it inflates the layout,
 * registers each asset view, fills or hides it from the NativeAd, and styles text and the button
 * from an optional map of style keys. A parsed AdStyleConfig decides whether the ad icon is shown
 * as a logo beside the media, which also changes which views serve as icon and AdChoices, and
 * whether the call-to-action button is animated once the view is on screen.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.wrapper.hongkongcupid.R;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class NativeAdViewFactory implements NativeAdViewBinder {
   public final LayoutInflater inflater;

   public NativeAdViewFactory(LayoutInflater inflater) {
      super();
      // Fails fast with a NullPointerException on a null inflater instead of at first use.
      inflater.getClass();
      this.inflater = inflater;
   }

   @Override
   public final NativeAdView createNativeAdView(NativeAd ad, Map map) {
      ad.getClass();
      // Inflated without a parent, so the root keeps its own layout; the cast assumes the layout's
      // root is a NativeAdView.
      View inflated = this.inflater.inflate(R.layout.native_ad_messages, (ViewGroup)null);
      inflated.getClass();
      NativeAdView adView = (NativeAdView)inflated;
      Map style;
      // A null style map becomes an empty map, so the lookups below never see null.
      if (map == null) {
         style = EmptyMap.INSTANCE;
         style.getClass();
      } else {
         style = map;
      }

      AdStyleConfig config = AdStyles.parseConfig(style);
      AdViewStyler.styleRoot(adView, style, 16.0F);
      boolean showLogo = config.showLogo;
      NativeAd.Image icon = ad.getIcon();
      Drawable iconDrawable;
      if (icon != null) {
         iconDrawable = icon.getDrawable();
      } else {
         iconDrawable = null;
      }

      View logoContainer = adView.findViewById(R.id.ad_message_logo_container);
      boolean logoShown = false;
      // The logo layout is applied only when the logo container, logo, root and media container
      // all exist; if any is missing, logoShown stays false and the container's visibility is left
      // as inflated.
      if (logoContainer != null) {
         ImageView logo = (ImageView)adView.findViewById(R.id.ad_message_logo);
         if (logo != null) {
            LinearLayout root = (LinearLayout)adView.findViewById(R.id.ad_messages_root);
            if (root != null) {
               View mediaContainer = adView.findViewById(R.id.ad_media_container);
               if (mediaContainer != null) {
                  if (showLogo && iconDrawable != null) {
                     logoContainer.setVisibility(View.VISIBLE);
                     logo.setImageDrawable(iconDrawable);
                     ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
                     ViewGroup.MarginLayoutParams marginParams;
                     if (layoutParams instanceof LinearLayout.LayoutParams) {
                        marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                     } else {
                        marginParams = null;
                     }

                     if (marginParams != null) {
                        // An 8 dp start margin converted to pixels, e.g. 16 px at density 2.0;
                        // only LinearLayout params are adjusted.
                        marginParams.setMarginStart((int)(8.0F * adView.getResources().getDisplayMetrics().density));
                        marginParams.setMarginEnd(0);
                        mediaContainer.setLayoutParams(marginParams);
                     }

                     // Move the media container to the end of the root layout.
                     int mediaIndex = root.indexOfChild(mediaContainer);
                     int childCount = root.getChildCount();
                     // Moved only when present and not already last, e.g. index 0 of 3 children
                     // ends at index 2.
                     if (mediaIndex >= 0 && mediaIndex < childCount - 1) {
                        root.removeView(mediaContainer);
                        root.addView(mediaContainer);
                     }

                     logoShown = true;
                  } else {
                     logoContainer.setVisibility(View.GONE);
                  }
               }
            }
         }
      }

      adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
      MediaView mediaView = adView.getMediaView();
      if (mediaView != null) {
         mediaView.setMediaContent(ad.getMediaContent());
      }

      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      View headlineView = adView.getHeadlineView();
      // The headline is required: getClass throws NullPointerException if the layout has no
      // ad_headline view.
      headlineView.getClass();
      ((TextView)headlineView).setText(ad.getHeadline());
      headlineView = adView.getHeadlineView();
      headlineView.getClass();
      AdTextStyler.styleText((TextView)headlineView, "nativeAdHeadlineFontSizeSp", "nativeAdHeadlineFontWeight", "nativeAdHeadlineColor", "#1B1B1B", 16.0F, 700, style);

      adView.setBodyView(adView.findViewById(R.id.ad_body));
      String body = ad.getBody();
      // Optional assets follow one pattern: shown, filled and styled when the ad has a value,
      // hidden when it does not; when the value exists the view must exist too, or getClass
      // throws.
      if (body != null) {
         View bodyView = adView.getBodyView();
         if (bodyView != null) {
            bodyView.setVisibility(View.VISIBLE);
         }

         bodyView = adView.getBodyView();
         bodyView.getClass();
         ((TextView)bodyView).setText(body);
         bodyView = adView.getBodyView();
         bodyView.getClass();
         AdTextStyler.styleText((TextView)bodyView, "nativeAdBodyFontSizeSp", "nativeAdBodyFontWeight", "nativeAdBodyColor", "#303030", 14.0F, 400, style);
      } else {
         View bodyView = adView.getBodyView();
         if (bodyView != null) {
            bodyView.setVisibility(View.GONE);
         }
      }

      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      String callToAction = ad.getCallToAction();
      if (callToAction != null) {
         View ctaView = adView.getCallToActionView();
         if (ctaView != null) {
            ctaView.setVisibility(View.VISIBLE);
         }

         ctaView = adView.getCallToActionView();
         ctaView.getClass();
         Button button = (Button)ctaView;
         button.setText(callToAction);
         AdViewStyler.styleButton(button, style, 4);
         AdTextStyler.styleButtonText(button);
         // Any Number under nativeAdCtaFontSizeSp overrides the text size in unit 2,
         // TypedValue.COMPLEX_UNIT_SP; values of other types are ignored.
         Object ctaFontSize = style.get("nativeAdCtaFontSizeSp");
         Number ctaFontSizeSp;
         if (ctaFontSize instanceof Number) {
            ctaFontSizeSp = (Number)ctaFontSize;
         } else {
            ctaFontSizeSp = null;
         }

         if (ctaFontSizeSp != null) {
            button.setTextSize(2, ctaFontSizeSp.floatValue());
         }
      } else {
         View ctaView = adView.getCallToActionView();
         if (ctaView != null) {
            ctaView.setVisibility(View.GONE);
         }
      }

      View iconView;
      // With the logo shown, the logo view doubles as the icon view and AdChoices is registered;
      // otherwise ad_app_icon is registered but hidden and the AdChoices view is hidden.
      if (logoShown) {
         iconView = adView.findViewById(R.id.ad_message_logo);
      } else {
         iconView = adView.findViewById(R.id.ad_app_icon);
      }

      adView.setIconView(iconView);
      if (logoShown) {
         adView.setAdChoicesView((AdChoicesView)adView.findViewById(R.id.ad_message_ad_choices));
      } else {
         View adChoicesView = (AdChoicesView)adView.findViewById(R.id.ad_message_ad_choices);
         if (adChoicesView != null) {
            adChoicesView.setVisibility(View.GONE);
         }
      }

      if (!logoShown) {
         iconView = adView.getIconView();
         if (iconView != null) {
            iconView.setVisibility(View.GONE);
         }
      }

      // Star rating, store and price views are registered with the ad but always hidden.
      adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
      View starRatingView = adView.getStarRatingView();
      if (starRatingView != null) {
         starRatingView.setVisibility(View.GONE);
      }

      adView.setStoreView(adView.findViewById(R.id.ad_store));
      View storeView = adView.getStoreView();
      if (storeView != null) {
         storeView.setVisibility(View.GONE);
      }

      adView.setPriceView(adView.findViewById(R.id.ad_price));
      View priceView = adView.getPriceView();
      if (priceView != null) {
         priceView.setVisibility(View.GONE);
      }

      adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
      String advertiser = ad.getAdvertiser();
      if (advertiser != null) {
         View advertiserView = adView.getAdvertiserView();
         if (advertiserView != null) {
            advertiserView.setVisibility(View.VISIBLE);
         }

         advertiserView = adView.getAdvertiserView();
         advertiserView.getClass();
         ((TextView)advertiserView).setText(advertiser);
         advertiserView = adView.getAdvertiserView();
         advertiserView.getClass();
         AdTextStyler.styleText((TextView)advertiserView, "nativeAdAdvertiserFontSizeSp", "nativeAdAdvertiserFontWeight", "nativeAdAdvertiserColor", "#303030", 14.0F, 400, style);
      } else {
         View advertiserView = adView.getAdvertiserView();
         if (advertiserView != null) {
            advertiserView.setVisibility(View.GONE);
         }
      }

      // Called after every asset view is registered, so the ad binds to the final set of views.
      adView.setNativeAd(ad);
      View callToActionView = adView.getCallToActionView();
      boolean animationEnabled = config.ctaAnimationEnabled;
      int intervalSeconds = config.ctaAnimationIntervalSeconds;
      int animationCount = config.ctaAnimationCount;
      List animatedViews = kotlin.collections.a.b(callToActionView);
      animatedViews.getClass();
      // Animation runs only when enabled with a positive count, on the first view of the list
      // built from the call-to-action view; if that list yields no first view, nothing is set up.
      if (animationEnabled && animationCount > 0) {
         View firstView = (View)CollectionsKt.firstOrNull(CollectionsKt.C(animatedViews));
         if (firstView != null) {
            // The interval is at least one second: 0 gives 1000 ms, 3 gives 3000 ms.
            long intervalMs = (intervalSeconds >= 1 ? intervalSeconds : 1) * 1000L;
            Counter counter = new Counter(0);
            CtaAnimationAttachListener attachListener = new CtaAnimationAttachListener(animationCount, intervalMs, counter, firstView, animatedViews);
            // An attached view starts the animation now; otherwise the start waits for the attach
            // listener, which is given the same counter.
            if (firstView.isAttachedToWindow()) {
               CtaAnimator.start(animationCount, intervalMs, counter, firstView, animatedViews);
            } else {
               firstView.addOnAttachStateChangeListener(attachListener);
            }
         }
      }

      adView.addOnAttachStateChangeListener(new ViewAttachListener(adView, 5));
      return adView;
   }
}
