/*
 * Builds a NativeAdView for one NativeAd from the native_ad_feed layout. It fills a front face
 * (media, headline, body, call to action, advertiser) and a back face (badge, headline, metadata
 * row, body, call to action), and styles each text from the options map with fixed fallbacks.
 * Effect settings parsed from the same map can start a call-to-action pulse, a front/back flip and
 * an icon cascade. Each effect runs on a main-looper Handler and shares small holder objects
 * (flags, counters, runnable references) between its attach listener, its runnable and its start
 * call. The view is returned unattached, so effects that wait for attach start only once the
 * caller adds it to a window.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.wrapper.hongkongcupid.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Default [NativeAdViewFactory] that inflates `native_ad_feed`.
 *
 * Visual styling comes from the `Map<String, Object>` passed into
 * [createAdView]. When absent, hardcoded defaults are used.
 */
public final class NativeAdViewInflater implements NativeAdViewFactory {

    public final LayoutInflater inflater;

    public NativeAdViewInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final NativeAdView createAdView(
            NativeAd ad,
            Map<String, Object> customOptions
    ) {
        // Inflating with a null parent means the XML root's layout params are not resolved against
        // any parent; the caller decides where the view goes.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_feed, null);
        // A null options map is replaced by the empty map, so every later styles.get and the
        // parser find no keys and take their defaults.
        Map<String, Object> styles = customOptions != null ? customOptions : EmptyMaps.INSTANCE;
        // Pulse, flip and icon cascade flags, counts and intervals are read once here and used
        // only in the effect sections near the end.
        AdEffectConfig effectConfig = AdEffectParser.parse(styles);

        // The root card is styled from the same map before any child is filled.
        StyleUtils.styleCardView(adView, styles, 18.0f);

        // --- Media view ---
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // getMediaView is null when the layout has no ad_media view; in that case media content is
        // simply not set.
        MediaView mediaView = adView.getMediaView();
        if (mediaView != null) {
            mediaView.setMediaContent(ad.getMediaContent());
        }

        // --- Headline ---
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // Size, weight and color are looked up under the three keys and fall back to 16.0f, 700
        // and #1B1B1B. The same arguments style the back headline, so both faces match.
        ClientCallUtils.applyTextStyle(
                (TextView) adView.getHeadlineView(),
                "nativeAdHeadlineFontSizeSp",
                "nativeAdHeadlineFontWeight",
                "nativeAdHeadlineColor",
                "#1B1B1B",
                16.0f,
                700,
                styles
        );

        // --- Body ---
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // Body, call to action and advertiser follow one pattern. A non-null value makes the view
        // VISIBLE, fills it and styles it; null sets GONE so the view takes no space. Setting
        // visibility in both branches means the result depends only on this ad.
        if (ad.getBody() != null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            // Body fallbacks are 14.0f, weight 400 and #303030. The advertiser line, back metadata
            // and back body reuse these values.
            ClientCallUtils.applyTextStyle(
                    (TextView) adView.getBodyView(),
                    "nativeAdBodyFontSizeSp",
                    "nativeAdBodyFontWeight",
                    "nativeAdBodyColor",
                    "#303030",
                    14.0f,
                    400,
                    styles
            );
        } else if (adView.getBodyView() != null) {
            adView.getBodyView().setVisibility(View.GONE);
        }

        // --- Call to action ---
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        if (ad.getCallToAction() != null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
            }
            // The call-to-action view is cast to Button, so the layout's ad_call_to_action must be
            // a Button whenever the ad has a call to action.
            Button cta = (Button) adView.getCallToActionView();
            cta.setText(ad.getCallToAction());
            StyleUtils.styleButton(cta, styles, 12);
            ClientCallUtils.applyClickStyle(cta);
        } else if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // --- Hidden metadata views ---
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // Icon, star rating, store and price are registered with the NativeAdView but always
        // hidden on the front. Rating, store and price are shown only in the back metadata row,
        // and the icon only as the overlays added near the end.
        if (adView.getIconView() != null) adView.getIconView().setVisibility(View.GONE);

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        if (adView.getStarRatingView() != null) adView.getStarRatingView().setVisibility(View.GONE);

        adView.setStoreView(adView.findViewById(R.id.ad_store));
        if (adView.getStoreView() != null) adView.getStoreView().setVisibility(View.GONE);

        adView.setPriceView(adView.findViewById(R.id.ad_price));
        if (adView.getPriceView() != null) adView.getPriceView().setVisibility(View.GONE);

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        if (ad.getAdvertiser() != null) {
            if (adView.getAdvertiserView() != null) {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            ClientCallUtils.applyTextStyle(
                    (TextView) adView.getAdvertiserView(),
                    "nativeAdAdvertiserFontSizeSp",
                    "nativeAdAdvertiserFontWeight",
                    "nativeAdAdvertiserColor",
                    "#303030",
                    14.0f,
                    400,
                    styles
            );
        } else if (adView.getAdvertiserView() != null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // The ad is attached only after every asset view above is assigned, so it sees the
        // finished set of registered views.
        adView.setNativeAd(ad);

        // --- "Sponsored" badge on the back frame ---
        TextView backLabel = adView.findViewById(R.id.ad_back_label);
        if (backLabel != null) {
            // The badge shows the advertiser name, or "Sponsored" when that name is null or blank.
            String labelText = ad.getAdvertiser();
            if (labelText == null || StringsKt.isBlank(labelText)) {
                labelText = "Sponsored";
            }
            backLabel.setText(labelText);

            float density = backLabel.getResources().getDisplayMetrics().density;
            // The badge fill falls back to #FFFFFF in four cases: the value is missing, it is not
            // a String, the StringsKt.Z result is empty, or Color.parseColor rejects it. A bad
            // color therefore never throws out of this method.
            Object rawFillColor = styles.get("nativeAdCardFillColor");
            String fillHex = rawFillColor instanceof String ? (String) rawFillColor : null;
            if (fillHex != null) {
                fillHex = StringsKt.Z(fillHex).toString();
                if (fillHex.isEmpty()) {
                    fillHex = "#FFFFFF";
                }
            } else {
                fillHex = "#FFFFFF";
            }
            int pillFillColor;
            try {
                pillFillColor = Color.parseColor(fillHex);
            } catch (IllegalArgumentException ignored) {
                pillFillColor = Color.parseColor("#FFFFFF");
            }

            GradientDrawable pillBackground = new GradientDrawable();
            pillBackground.setShape(GradientDrawable.RECTANGLE);
            // A radius of 120 dp, far larger than the label's height, gives the badge fully
            // rounded ends.
            pillBackground.setCornerRadius(120 * density);
            pillBackground.setColor(pillFillColor);
            // The 1 dp stroke is truncated to whole pixels. At density 0.75, (int) 0.75 is 0, so
            // the width is raised to 1 px to keep the border visible.
            int strokePx = (int) (1 * density);
            if (strokePx < 1) {
                strokePx = 1;
            }
            pillBackground.setStroke(strokePx, Color.BLACK);
            backLabel.setBackground(pillBackground);
            // Text is forced to black whatever the style keys say, matching the black border on a
            // possibly custom fill.
            backLabel.setTextColor(Color.BLACK);
            ClientCallUtils.applyClickStyle(backLabel);
        }

        // --- Back frame text (headline + metadata + body + CTA) ---
        TextView backHeadline = adView.findViewById(R.id.ad_back_headline);
        if (backHeadline != null) {
            backHeadline.setText(ad.getHeadline());
            ClientCallUtils.applyTextStyle(
                    backHeadline,
                    "nativeAdHeadlineFontSizeSp",
                    "nativeAdHeadlineFontWeight",
                    "nativeAdHeadlineColor",
                    "#1B1B1B",
                    16.0f,
                    700,
                    styles
            );
        }

        LinearLayout backMetadataRow = adView.findViewById(R.id.ad_back_metadata_row);
        if (backMetadataRow != null) {
            Double starRating = ad.getStarRating();
            String ratingText = null;
            if (starRating != null) {
                // String.format uses the default locale, so a rating of 4.5 becomes "Rating 4.5"
                // or "Rating 4,5" depending on the locale's decimal separator.
                ratingText = String.format("Rating %.1f", starRating);
            }
            String storeText = ad.getStore();
            // Blank store and price strings are turned into null, the same as missing ones, so
            // metadataParts holds only real values.
            if (storeText == null || StringsKt.isBlank(storeText)) {
                storeText = null;
            }
            String priceText = ad.getPrice();
            if (priceText == null || StringsKt.isBlank(priceText)) {
                priceText = null;
            }
            List<String> metadataParts = ListUtils.listOfNotNull(new String[]{ratingText, storeText, priceText});
            TextView backMetadata = adView.findViewById(R.id.ad_back_metadata);
            // The whole row is hidden, not just its text, when there are no parts or the
            // ad_back_metadata view is absent. This keeps an empty row from taking space on the
            // back face.
            if (!metadataParts.isEmpty() && backMetadata != null) {
                backMetadataRow.setVisibility(View.VISIBLE);
                backMetadata.setVisibility(View.VISIBLE);
                backMetadata.setText(CollectionsKt.I(metadataParts, " • ", null, null, null, 62));
                ClientCallUtils.applyTextStyle(
                        backMetadata,
                        "nativeAdBodyFontSizeSp",
                        "nativeAdBodyFontWeight",
                        "nativeAdBodyColor",
                        "#303030",
                        14.0f,
                        400,
                        styles
                );
            } else {
                backMetadataRow.setVisibility(View.GONE);
                if (backMetadata != null) {
                    backMetadata.setVisibility(View.GONE);
                }
            }
        }

        TextView backBody = adView.findViewById(R.id.ad_back_body);
        if (backBody != null) {
            String bodyText = ad.getBody();
            // The back body falls back to the advertiser name when the body is null or blank. It
            // is hidden only when both are missing or blank.
            if (bodyText == null || StringsKt.isBlank(bodyText)) {
                bodyText = ad.getAdvertiser();
            }
            if (bodyText == null || StringsKt.isBlank(bodyText)) {
                backBody.setVisibility(View.GONE);
            } else {
                backBody.setVisibility(View.VISIBLE);
                backBody.setText(bodyText);
                ClientCallUtils.applyTextStyle(
                        backBody,
                        "nativeAdBodyFontSizeSp",
                        "nativeAdBodyFontWeight",
                        "nativeAdBodyColor",
                        "#303030",
                        14.0f,
                        400,
                        styles
                );
            }
        }

        Button backCta = adView.findViewById(R.id.ad_back_call_to_action);
        if (backCta != null) {
            String ctaText = ad.getCallToAction();
            if (ctaText == null || StringsKt.isBlank(ctaText)) {
                ctaText = null;
            }
            if (ctaText == null) {
                backCta.setVisibility(View.GONE);
            } else {
                backCta.setVisibility(View.VISIBLE);
                backCta.setText(ctaText);
                // The back call to action shows text but is made neither clickable nor focusable.
                // Only the front one is registered with the NativeAdView.
                backCta.setClickable(false);
                backCta.setFocusable(false);
                StyleUtils.styleButton(backCta, styles, 12);
                ClientCallUtils.applyClickStyle(backCta);
            }
        }

        // --- Scale pulse ---
        List<View> ctaViews = CollectionUtils.asList(new View[]{
                adView.getCallToActionView(),
                adView.findViewById(R.id.ad_back_call_to_action)
        });
        // The pulse needs both the enabled flag and a positive count. Its anchor comes from
        // ctaViews, which can hold nulls for missing buttons, and nothing is scheduled when no
        // anchor is found.
        if (effectConfig.pulseEnabled && effectConfig.pulseCount > 0) {
            View pulseAnchor = (View) CollectionsKt.firstOrNull(CollectionsKt.C(ctaViews));
            if (pulseAnchor != null) {
                // Intervals under one second, including zero and negative values, are clamped to
                // one. So 0 gives 1000 ms and 3 gives 3000 ms; the flip and cascade delays use the
                // same rule.
                long pulseIntervalMs = (effectConfig.pulseIntervalSec < 1 ? 1 : effectConfig.pulseIntervalSec) * 1000L;
                // The same pulseStarted flag goes to both the attach listener and the direct
                // start, so either start path sees the other's state.
                FlagHolder pulseStarted = new FlagHolder(0);
                PulseAttachListener pulseListener = new PulseAttachListener(
                        effectConfig.pulseCount,
                        pulseIntervalMs,
                        pulseStarted,
                        pulseAnchor,
                        ctaViews
                );
                // Start right away when attached, otherwise wait for attachment.
                if (pulseAnchor.isAttachedToWindow()) {
                    // When the anchor is already attached, the pulse starts now and the listener
                    // built above is never registered.
                    PulseAnimator.start(
                            effectConfig.pulseCount,
                            pulseIntervalMs,
                            pulseStarted,
                            pulseAnchor,
                            ctaViews
                    );
                } else {
                    pulseAnchor.addOnAttachStateChangeListener(pulseListener);
                }
            }
        }

        // --- Flip animation ---
        View flipContentView = adView.findViewById(R.id.ad_effect_content_container);
        View frontFrame = adView.findViewById(R.id.ad_front_frame);
        View backFrame = adView.findViewById(R.id.ad_back_frame);
        // The flip runs only when it is enabled, its count is positive and the container and both
        // frames exist.
        if (effectConfig.flipEnabled
                && flipContentView != null
                && frontFrame != null
                && backFrame != null
                && effectConfig.flipCount > 0) {
            // All flip state lives in holders shared by the attach listener, FlipAnimation and
            // startFlip, and every step runs on the main looper through mainHandler.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            CounterHolder flipCounter = new CounterHolder(0);
            RunnableHolder nextFlipRunnable = new RunnableHolder(0);
            FlagHolder isRunning = new FlagHolder(0);
            FlagHolder isStopped = new FlagHolder(0);
            FlagHolder isFlippingFrontRef = new FlagHolder(0);

            long intervalMs = (effectConfig.flipIntervalSec < 1 ? 1 : effectConfig.flipIntervalSec) * 1000L;
            // A camera distance of 8000 scaled by density flattens the perspective of the Y
            // rotation, so the turning frame doesn't look distorted on dense screens.
            float cameraDistance = flipContentView.getResources().getDisplayMetrics().density * 8000f;
            flipContentView.setCameraDistance(cameraDistance);

            // Both frames start VISIBLE: the front opaque at 0 degrees and the back transparent at
            // 180 degrees. Which face shows is then controlled only by alpha and rotation.
            frontFrame.setVisibility(View.VISIBLE);
            frontFrame.setAlpha(1f);
            frontFrame.setRotationY(0f);
            backFrame.setVisibility(View.VISIBLE);
            backFrame.setAlpha(0f);
            backFrame.setRotationY(180f);

            // This reference is created empty and handed to the listener before FlipAnimation
            // exists.
            RunnableHolder startNextFlipRef = new RunnableHolder(0);
            FlipAttachListener attachListener = new FlipAttachListener(
                    isRunning,
                    isStopped,
                    flipContentView,
                    mainHandler,
                    startNextFlipRef,
                    intervalMs,
                    nextFlipRunnable
            );
            flipContentView.addOnAttachStateChangeListener(attachListener);

            FlipAnimation flipAnimation = new FlipAnimation(
                    effectConfig.flipCount,
                    intervalMs,
                    attachListener,
                    isRunning,
                    isFlippingFrontRef,
                    flipCounter,
                    nextFlipRunnable,
                    startNextFlipRef,
                    mainHandler,
                    flipContentView,
                    frontFrame,
                    backFrame
            );
            // It is filled in before startFlip runs, so the listener, the animation and the
            // starter all reach the same FlipAnimation through it.
            startNextFlipRef.value = flipAnimation;

            ViewUtils2.startFlip(
                    isRunning,
                    isStopped,
                    flipContentView,
                    mainHandler,
                    startNextFlipRef,
                    intervalMs
            );
        }

        // --- Icon overlays ---
        boolean showIcon = effectConfig.iconEnabled;
        boolean runIconCascade = effectConfig.iconCascadeEnabled;
        int iconCascadeIntervalSec = effectConfig.iconCascadeIntervalSec;
        int iconCascadeCount = effectConfig.iconCascadeCount;

        // Both ids are cast to FrameLayout and get one icon each: ad_feed_content_column on the
        // front and ad_back_frame on the back.
        List<FrameLayout> iconContainers = CollectionUtils.asList(new FrameLayout[]{
                adView.findViewById(R.id.ad_feed_content_column),
                adView.findViewById(R.id.ad_back_frame)
        });
        if (showIcon) {
            NativeAd.Image ahImageIcon = ad.getIcon();
            if (ahImageIcon != null) {
                Drawable drawable = ahImageIcon.getDrawable();
                if (drawable != null) {
                    float density = adView.getResources().getDisplayMetrics().density;
                    // Icons are 24 dp square; for example, density 2.0 gives 48 px.
                    int iconSizePx = (int) (24 * density);
                    // 0 dp scaled by density is always 0, so the padding and margins set from this
                    // value are zero.
                    int 마진Px = (int) (0 * density);

                    List<ImageView> addedIcons = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iconContainers, 10));
                    for (FrameLayout iconContainer : iconContainers) {
                        ImageView imageView = new ImageView(iconContainer.getContext());
                        // Each ImageView gets its own mutated Drawable from ConstantState, so a
                        // state change on one icon doesn't affect the other. Without a constant
                        // state, both share the original drawable.
                        Drawable.ConstantState constantState = drawable.getConstantState();
                        Drawable 복사Drawable = constantState != null ? constantState.newDrawable() : null;
                        if (복사Drawable != null) {
                            복사Drawable = 복사Drawable.mutate();
                        }
                        if (복사Drawable == null) {
                            복사Drawable = drawable;
                        }
                        imageView.setImageDrawable(복사Drawable);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setPadding(마진Px, 마진Px, 마진Px, 마진Px);
                        // An elevation of 8 dp draws the icons above the other children of their
                        // container.
                        imageView.setElevation(density * 8);
                        imageView.setClickable(false);
                        imageView.setFocusable(false);
                        addedIcons.add(imageView);
                    }

                    // Icons are paired with containers by index. addedIcons was built by walking
                    // iconContainers in order, so the two lists match in size and position.
                    int index = 0;
                    for (ImageView addedIcon : addedIcons) {
                        FrameLayout iconContainer = iconContainers.get(index++);
                        // Gravity 49 is TOP (48) combined with CENTER_HORIZONTAL (1), so each icon
                        // sits at the top center of its container.
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconSizePx, iconSizePx, 49);
                        lp.topMargin = 마진Px;
                        lp.setMarginEnd(마진Px);
                        iconContainer.addView((View) addedIcon, (ViewGroup.LayoutParams) lp);
                    }

                    // The cascade needs the enabled flag, a positive count and at least one added
                    // icon.
                    if (runIconCascade && iconCascadeCount > 0 && !addedIcons.isEmpty()) {
                        Handler cascadeHandler = new Handler(Looper.getMainLooper());
                        CounterHolder cascadeCounter = new CounterHolder(0);
                        FlagHolder isCascadeRunning = new FlagHolder(0);
                        FlagHolder isCascadeStopped = new FlagHolder(0);
                        long cascadeDelayMs = (iconCascadeIntervalSec < 1 ? 1 : iconCascadeIntervalSec) * 1000L;
                        RunnableHolder iconCascadeRunnable = new RunnableHolder(0);

                        CascadeAttachListener cascadeListener = new CascadeAttachListener(
                                isCascadeRunning,
                                isCascadeStopped,
                                addedIcons,
                                cascadeHandler,
                                iconCascadeRunnable,
                                cascadeDelayMs
                        );
                        // One shared listener is registered on every icon, so attach and detach of
                        // either icon reach the same cascade state.
                        for (ImageView addedIcon : addedIcons) {
                            addedIcon.addOnAttachStateChangeListener(cascadeListener);
                        }

                        // The runnable is stored after the listener is built; the listener already
                        // holds iconCascadeRunnable and reads its value later. It is set before
                        // CascadeStarter runs so the first start finds it.
                        iconCascadeRunnable.value = new CascadeRunnable(
                                isCascadeRunning,
                                addedIcons,
                                cascadeHandler,
                                cascadeCounter,
                                iconCascadeCount,
                                iconCascadeRunnable,
                                cascadeDelayMs,
                                cascadeListener
                        );
                        CascadeStarter.start(
                                isCascadeRunning,
                                isCascadeStopped,
                                addedIcons,
                                cascadeHandler,
                                iconCascadeRunnable,
                                cascadeDelayMs
                        );
                    }
                }
            }
        }

        // This listener is added last, after every effect has been set up.
        adView.addOnAttachStateChangeListener(new ViewCleanupListener(adView, 5));
        return adView;
    }
}
