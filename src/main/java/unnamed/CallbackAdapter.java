/*
 * Routes callbacks from several unrelated APIs through one object that holds a target and an
 * integer kind. These include billing client listeners, Play services task listeners,
 * message-channel replies, codec scoring, seek-time conversion and IME content commits. Each
 * method casts target to the type its callback needs. Methods shared by several uses switch on
 * kind to pick a branch, so the kind given to the constructor must match the target's type or the
 * cast throws ClassCastException. Billing listeners convert the BillingResult with
 * ProductListUtil.toPlatformResult and pass a response object, with the target, to
 * CallbackResults.complete.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.J2;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackAdapter
        implements ListenerEvent,
        Continuation,
        SeekTimeConverter,
        TargetTimeConverter,
        OnCompleteListener,
        OnSuccessListener,
        OnFailureListener,
        E,
        MessageReply,
        DecoderScorer,
        CodecScorer,
        AlternativeBillingOnlyReportingDetailsListener,
        BillingConfigResponseListener,
        InAppMessageResponseListener,
        PurchasesResponseListener,
        AcknowledgePurchaseResponseListener,
        ConsumeResponseListener,
        AlternativeBillingOnlyInformationDialogListener,
        AlternativeBillingOnlyAvailabilityListener {

    /**
     * Selects the branch in methods that switch on it; a value with no matching case takes that
     * switch's default branch.
     */
    public final int kind;
    /**
     * Callback recipient or data source. Each method casts it to the type that method expects, so
     * it only fits the methods that match kind.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and delegates to J2.l with target cast to J2, passing both arguments through
     * unchanged.
     */
    @Override
    public B a(C c, I i) {
        switch (kind) {
            default:
                return J2.l((J2) target, c, i);
        }
    }

    /**
     * Returns 1 when the candidate can handle the target format and 0 when it cannot. Only kind 17
     * can also return -1, when the support query throws DecoderQueryException.
     */
    @Override
    public int score(Object candidate) {
        switch (kind) {
            case 17:
                LegacyFormat c = (LegacyFormat) target;
                LegacyCodecInfo codecInfo = (LegacyCodecInfo) candidate;

                try {
                    return codecInfo.isFormatSupported(c) ? 1 : 0;
                } catch (DecoderQueryException e) {
                    return -1;
                }

            default:
                CodecInfo mediaCodecInfo = (CodecInfo) candidate;
                androidx.media3.common.b b2 = (androidx.media3.common.b) target;
                String str = mediaCodecInfo.mimeType;
                // A score of 1 needs two things: the candidate's MIME type must equal the target's
                // m field or the alternative MIME type from CodecMimeTypes, and isFormatSupported
                // with false must pass. Failing either gives 0.
                return ((!str.equals(b2.m) && !str.equals(CodecMimeTypes.alternativeMimeType(b2)))
                        || !mediaCodecInfo.isFormatSupported(b2, false)) ? 0 : 1;
        }
    }

    /**
     * Converts a time in microseconds into a sample index clamped to [0, totalSamples - 1]. For
     * example, 500000 with a sampleRate of 44100 gives 500000 * 44100 / 1000000 = 22050, and a
     * time past the end clamps to the last sample. Kind 4 differs only in using
     * ClampLow.constrainValue instead of Util.constrainValue.
     */
    @Override
    public long toTargetTime(long j) {
        switch (kind) {
            default:
                StreamMetadata metadata = (StreamMetadata) target;
                return Util.constrainValue((j * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1);

            case 4:
                StreamMetadata metadata2 = (StreamMetadata) target;
                return ClampLow.constrainValue((j * metadata2.sampleRate) / 1000000, 0L, metadata2.totalSamples - 1);
        }
    }

    /**
     * Delivers content committed by an input method to the target view as a receive-content
     * payload and reports whether the view took all of it. It returns false without delivering
     * anything when the permission request fails.
     */
    public boolean commitContent(InitRequest2 initRequest2, int flags, Bundle bundle) {
        ReceiveContentView view = (ReceiveContentView) target;

        // Bit 1 of flags asks for read permission on the content URI, and it is acted on only on
        // API 25 and later.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) initRequest2.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable parcelable =
                    (Parcelable) ((InputContentInfoImpl) initRequest2.impl).getInputContentInfo();
            // Copies the bundle instead of writing into the caller's, creating one when none was
            // given, so the caller's bundle stays unchanged.
            bundle = (bundle == null) ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        InputContentInfoImpl inputContent = (InputContentInfoImpl) initRequest2.impl;
        int sdkInt = Build.VERSION.SDK_INT;

        // The clip carries exactly one item, the content URI, labelled with the input content's
        // description.
        ClipData.Item contentUriItem = new ClipData.Item(inputContent.getContentUri());

        ClipData clipData = new ClipData(
                inputContent.getDescription(),
                contentUriItem
        );

        // Source 2 marks the content as coming from an input method.
        ContentInfoBuilder builder;
        // API 31 and later use StateHolder, while older versions fill the legacy builder's clip
        // and source fields directly. Both paths then get the same link URI and extras.
        if (sdkInt >= 31) {
            builder = new StateHolder(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);

        // A null remainder means the view consumed the whole payload.
        return ViewCompatStore.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Kind 0 delivers target to the listener as metadata; every other kind delivers it as a
     * playback update.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            default:
                ((PlayerListener) o).onPlaybackUpdate((PlaybackUpdate) target);
                return;

            case 0:
                ((PlayerListener) o).onMetadata((Metadata) target);
                return;
        }
    }

    /**
     * Default and kind 28 handle a reply the same way and differ only in the channel name in their
     * connection error. Kind 16 handles a key-event reply.
     */
    @Override
    public void reply(Object response) {
        switch (kind) {
            default: {
                ReplyCallback callback = (ReplyCallback) target;
                // A List of more than one element is an error reply, read as code, message and
                // details at indices 0, 1 and 2. A List of zero or one element is a success and
                // completes with Unit. Anything else, such as null, fails with code channel-error.
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        Reporter companion = Result.Companion;
                        Object codeValue = list.get(0);
                        // getClass on a null value throws NullPointerException, so a null code or
                        // message never reaches ChannelError.
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);

                        Failure failure = new Failure(error);
                        callback.invoke(new Result(failure));
                    } else {
                        Reporter companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        callback.invoke(new Result(unit));
                    }
                } else {
                    Reporter companion = Result.Companion;
                    ChannelError error = new ChannelError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                            ""
                    );

                    Failure failure = new Failure(error);
                    callback.invoke(new Result(failure));
                }
                return;
            }

            // handled stays false when the response is null, or when its handled entry is missing
            // or not a boolean; that case logs the JSONException. The target here is another
            // CallbackAdapter, and its own target is the KeyEventResponseCallback that receives
            // the result.
            case 16:
                boolean handled = false;

                if (response != null) {
                    try {
                        handled = ((JSONObject) response).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel",
                                "Unable to unpack JSON message: " + e);
                    }
                }

                ((KeyEventResponseCallback) ((CallbackAdapter) target).target).onKeyEventHandled(handled);
                return;

            case 28: {
                ReplyCallback callback = (ReplyCallback) target;
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        Reporter companion = Result.Companion;
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);

                        Failure failure = new Failure(error);
                        callback.invoke(new Result(failure));
                    } else {
                        Reporter companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        callback.invoke(new Result(unit));
                    }
                } else {
                    Reporter companion = Result.Companion;
                    ChannelError error = new ChannelError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                            ""
                    );

                    Failure failure = new Failure(error);
                    callback.invoke(new Result(failure));
                }
                return;
            }
        }
    }

    /**
     * Acknowledge, consume and information-dialog responses carry only a BillingResult, so each
     * completes its callback with the converted result alone.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        CallbackResults.complete(ProductListUtil.toPlatformResult(billingResult), (ResultCallback3) target);
    }

    @Override
    public void onAlternativeBillingOnlyAvailabilityResponse(BillingResult billingResult) {
        CallbackResults.complete(ProductListUtil.toPlatformResult(billingResult), (AlternativeBillingCallback) target);
    }

    @Override
    public void onAlternativeBillingOnlyInformationDialogResponse(BillingResult billingResult) {
        CallbackResults.complete(ProductListUtil.toPlatformResult(billingResult), (ResultCallback3) target);
    }

    @Override
    public void onAlternativeBillingOnlyTokenResponse(BillingResult responseCode,
                                                      AlternativeBillingOnlyReportingDetails alternativeBillingOnlyReportingDetails) {
        ResultCallback3 cb = (ResultCallback3) target;
        responseCode.getClass();
        PlatformBillingResult platformResult = ProductListUtil.toPlatformResult(responseCode);

        // A null details object and a null token both become an empty string, so the response
        // always carries a non-null token.
        String token = null;
        if (alternativeBillingOnlyReportingDetails != null) {
            token = alternativeBillingOnlyReportingDetails.getExternalTransactionToken();
        }
        if (token == null) {
            token = "";
        }

        PlatformReportingDetailsResponse detailsResponse = new PlatformReportingDetailsResponse(platformResult, token);
        CallbackResults.complete(detailsResponse, cb);
    }

    @Override
    public void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig) {
        ResultCallback3 callback3 = (ResultCallback3) target;
        billingResult.getClass();
        PlatformBillingResult platformResult = ProductListUtil.toPlatformResult(billingResult);

        // A missing config or a null country code is reported as an empty string.
        String code = null;
        if (billingConfig != null) {
            code = billingConfig.getCountryCode();
        }
        if (code == null) {
            code = "";
        }

        PlatformBillingConfigResponse response = new PlatformBillingConfigResponse(platformResult, code);
        CallbackResults.complete(response, callback3);
    }

    /**
     * The default kind passes the task result to a TaskResult on success, and kind 6 signals a
     * VoidResult with no value. In both, a task that did not succeed passes its exception to
     * error.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            default:
                HashMap hashMap = TaskRegistry.entries;
                if (task.isSuccessful()) {
                    ((TaskResult) target).success(task.getResult());
                    return;
                } else {
                    ((TaskResult) target).error(task.getException());
                    return;
                }

            case 6:
                HashMap hashMap2 = TaskRegistry.entries;
                if (task.isSuccessful()) {
                    ((VoidResult) target).success();
                    return;
                } else {
                    ((VoidResult) target).error(task.getException());
                    return;
                }
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        CallbackResults.complete(ProductListUtil.toPlatformResult(billingResult), (ResultCallback3) target);
    }

    /**
     * Any failure becomes an AuthError with status AUTHORIZE_FAILURE, the exception's message and
     * null as its last argument. It is reported to target through
     * PreferenceProvider.reportFailure.
     */
    @Override
    public void onFailure(Exception e) {
        PreferenceProvider.reportFailure(
                new AuthError(
                        AuthStatus.AUTHORIZE_FAILURE,
                        e.getMessage(),
                        null
                ),
                (AlternativeBillingCallback) target
        );
    }

    @Override
    public void onInAppMessageResponse(InAppMessageResult inAppMessageResult) {
        ResultCallback3 callTarget = (ResultCallback3) target;
        inAppMessageResult.getClass();
        int responseCode = inAppMessageResult.getResponseCode();

        // Response code 1 maps to SUBSCRIPTION_STATUS_UPDATED; 0 and every other code, such as 2,
        // map to NO_ACTION_NEEDED.
        InAppMessageResultStatus status =
                (responseCode == 0)
                        ? InAppMessageResultStatus.NO_ACTION_NEEDED
                        : (responseCode == 1)
                        ? InAppMessageResultStatus.SUBSCRIPTION_STATUS_UPDATED
                        : InAppMessageResultStatus.NO_ACTION_NEEDED;

        PlatformInAppMessageResponse response =
                new PlatformInAppMessageResponse(status, inAppMessageResult.getPurchaseToken());
        CallbackResults.complete(response, callTarget);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        CallbackResults.complete(
                new PlatformPurchasesResponse(
                        ProductListUtil.toPlatformResult(billingResult),
                        ProductListUtil.toPlatformPurchases(list)
                ),
                (ResultCallback3) target
        );
    }

    /**
     * Kind 9 passes the value to a SuccessHandler; kind 11 and every other kind pass it to a
     * DispatchLambda.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            default:
                ((DispatchLambda) target).invoke(obj);
                return;

            case 9:
                ((SuccessHandler) target).invoke(obj);
                return;

            case 11:
                ((DispatchLambda) target).invoke(obj);
        }
    }

    /**
     * Ignores the task it is given and returns the result of the Task held in target, cast to
     * TaskOutcome. Task.getResult throws if that task has not completed successfully.
     */
    @Override
    public Object then(Task task) {
        return (TaskOutcome) ((Task) target).getResult();
    }
}
