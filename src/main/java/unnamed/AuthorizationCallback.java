/*
 * Serves as one of three callbacks, each method casting the untyped owner and data fields to what
 * it needs, so an instance only works for the method matching what its constructor received. As a
 * track-info factory it builds one entry per track; as a success listener it turns an
 * authorization result into a response, an error or a launched pending intent; as a continuation
 * it may retry a service start. The flag is passed on to whichever use applies.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class AuthorizationCallback implements TrackInfoFactory, Continuation, OnSuccessListener {
    public final Object owner;
    public final Object data;
    public final boolean flag;

    public AuthorizationCallback(AuthorizationHandler handler, boolean flag, ResultCallback callback) {
        this.owner = handler;
        this.flag = flag;
        this.data = callback;
    }

    @Override
    public ArrayImmutableList bindAll(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelector selector = (TrackSelector) this.owner;
        SelectionParameters parameters = (SelectionParameters) this.data;
        selector.getClass();
        SupportPredicate predicate = new SupportPredicate(selector, 0);
        ImmutableListBuilder builder = ImmutableList.builder();
        // formatSupport is indexed by track position, so it needs at least trackGroup.length
        // entries; all entries share the one SupportPredicate built from the selector.
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackInfo(rendererIndex, trackGroup, i, parameters, formatSupport[i], this.flag, predicate));
        }
        return builder.build();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object authorizationResult) {
        AuthorizationHandler handler = (AuthorizationHandler) this.owner;
        ResultCallback callback = (ResultCallback) this.data;
        AuthorizationResult result = (AuthorizationResult) authorizationResult;
        handler.getClass();
        PendingIntent pendingIntent = result.f;
        if (pendingIntent != null) {
            // With a pending intent present, only a true flag allows launching it; a false flag
            // reports UNAUTHORIZED without touching the handler.
            if (this.flag) {
                Activity activity = handler.activity;
                if (activity == null) {
                    PreferenceProvider.complete(new AuthError(AuthStatus.NO_ACTIVITY, "No activity available", null), callback);
                    return;
                }
                try {
                    // The callback is stored on the handler before launching so it is already in
                    // place when the launched flow returns, and it is cleared on failure so no
                    // stale callback lingers.
                    handler.pendingCallback = callback;
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 53294, null, 0, 0, 0, null);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    handler.pendingCallback = null;
                    PreferenceProvider.complete(new AuthError(AuthStatus.PENDING_INTENT_EXCEPTION, e.getMessage(), null), callback);
                    return;
                }
            }
            PreferenceProvider.complete(new AuthError(AuthStatus.UNAUTHORIZED, null, null), callback);
            return;
        }
        // Without a pending intent the callback completes at once with a response built from the
        // result's b, a and d values.
        PreferenceProvider.complete(new AuthorizationResponse(result.b, result.a, result.d), callback);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Context context = (Context) this.owner;
        Intent intent = (Intent) this.data;
        boolean z = this.flag;
        // Only on Android O or later, and only when the task yields 402, is the start retried
        // through ServiceLauncher; in every other case the incoming task is returned unchanged.
        if (PlatformVersion.isAtLeastO()) {
            if (((Integer) task.getResult()).intValue() == 402) {
                return ServiceLauncher.start(context, intent, z).continueWith(new TaskExecutor(2), new TaskContinuation(26));
            }
        }
        return task;
    }

    public AuthorizationCallback(Object owner, Object data, boolean flag) {
        this.owner = owner;
        this.data = data;
        this.flag = flag;
    }
}
