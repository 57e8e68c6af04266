/*
 * Packs a numbered action, a receiver and one argument into a Runnable, so many unrelated
 * callbacks can be deferred through a single class. run switches on kind, casts target and
 * argument to the types that case expects, and then either forwards both to a static helper or
 * does the work inline. The inline cases send analytics events after syncing on a lock, store
 * playback metadata and notify listeners, swap a video surface, run a task and then release a
 * resource, or refresh a media source's duration and live state. Instances share no state: each
 * holds three final fields and performs one case per run.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Qm;
import com.ironsource.R8;
import com.ironsource.Va;
import com.ironsource.Vd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.store.core.api.Store;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRunnable implements Runnable
{
    /**
     * Picks the branch of run: 0 through 28 each have a case, and any other value takes the
     * default, which expects a ListenerHolderB target and a SyncLock argument.
     */
    public final int kind;
    /**
     * Receiver for the chosen case; if its runtime type doesn't match that case's cast, run throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Payload for the chosen case, cast the same way as target; forwarding cases pass it on
     * unchanged.
     */
    public final Object argument;

    public CallbackRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object value = this.argument;
        // 7 is the dataType that cases 0 and 1 write for a live source; live stays false unless
        // one of those cases sets it.
        final int n = 7;
        boolean live = false;
        switch (kind) {
            default: {
                final ListenerHolderB holder = (ListenerHolderB)this.target;
                final SyncLock syncLock = (SyncLock)value;
                // The empty block still acquires and releases the lock's monitor, so this waits
                // out any thread holding it and sees writes made under it before the lock is
                // handed to the event callback.
                synchronized (syncLock) {}
                final SessionHolder2 sessionHolder2 = (SessionHolder2)holder.listener;
                final int sdkInt = Util.SDK_INT;
                final AnalyticsCollectorB collector = sessionHolder2.player.analyticsCollector;
                // The event time comes from the collector's currently tracked period, so the event
                // is attributed to whatever period is current when this runs.
                final AnalyticsEventTimeB eventTime = collector.createEventTime((MediaPeriodRefB)collector.periodTracker.currentPeriod);
                // Event id 1020 with an EventCallback of kind 18; case 28 sends the same id with
                // kind 16 for the non-B player types.
                collector.sendEvent(eventTime, 1020, new EventCallback(18, eventTime, syncLock));
                break;
            }
            case 28: {
                final ListenerHolder holder2 = (ListenerHolder)this.target;
                final SyncLock syncLock2 = (SyncLock)value;
                synchronized (syncLock2) {}
                final ListenerEntry listenerEntry = (ListenerEntry)holder2.listener;
                final int sdkInt2 = ClampLow.SDK_INT;
                final AnalyticsCollector collector2 = listenerEntry.player.analyticsCollector;
                final AnalyticsEventTime eventTime2 = collector2.createEventTime((MediaPeriodRef)collector2.periodTracker.currentPeriod);
                collector2.sendEvent(eventTime2, 1020, new EventCallback(16, eventTime2, syncLock2));
                break;
            }
            case 27: {
                final ListenerHolderB holder3 = (ListenerHolderB)this.target;
                final PlaybackMetadataB playbackMetadataB = (PlaybackMetadataB)value;
                final SessionHolder2 sessionHolder3 = (SessionHolder2)holder3.listener;
                final int sdkInt3 = Util.SDK_INT;
                final AudioTrackPositionTrackerCallback player = sessionHolder3.player;
                // Metadata is stored on the player before event 25 goes out, so a listener that
                // reads the player during the callback sees the new value.
                player.playbackMetadata = playbackMetadataB;
                player.listeners.sendEvent(25, new PlayerEventWrapperB(playbackMetadataB));
                break;
            }
            case 26: {
                final ListenerHolder holder4 = (ListenerHolder)this.target;
                final PlaybackMetadata playbackMetadata = (PlaybackMetadata)value;
                final ListenerEntry listenerEntry2 = (ListenerEntry)holder4.listener;
                final int sdkInt4 = ClampLow.SDK_INT;
                final PlayerImpl player2 = listenerEntry2.player;
                player2.playbackMetadata = playbackMetadata;
                player2.listeners.sendEvent(25, new PlayerEventWrapper(playbackMetadata));
                break;
            }
            case 25: {
                // Cases 25 down to 20 hand target and argument unchanged to static helpers; the
                // argument's cast picks which overload is called.
                Vd.k((Vd)this.target, (IronSourceError)value);
                break;
            }
            case 24: {
                Va.a.c((com.ironsource.p0)this.target, (String)value);
                break;
            }
            case 23: {
                Va.o((com.ironsource.k0)this.target, (Va)value);
                break;
            }
            case 22: {
                Va.i((Va)this.target, (LevelPlayAdInfo)value);
                break;
            }
            case 21: {
                Va.b((Va)this.target, (LevelPlayImpressionDataListener)value);
                break;
            }
            case 20: {
                UnityAdsImplementation.c((IUnityAdsLoadListener)this.target, (String)value);
                break;
            }
            case 19: {
                final Runnable runnable = (Runnable)this.target;
                final ResourceReleaser releaser = (ResourceReleaser)value;
                // getClass rejects a null target with NullPointerException before the try is
                // entered.
                runnable.getClass();
                try {
                    runnable.run();
                    // release runs in the finally whether the task returns or throws; returning
                    // here just leaves run early.
                    return;
                }
                finally {
                    releaser.release();
                }
            }
            // Cases 18, 17, 15 to 12, 9 and 8 likewise just forward target and argument to static
            // helpers.
            case 18: {
                TTAppEventLogger.i((TTAppEventLogger)this.target, (TTAppEventLogger.FlushReason)value);
                break;
            }
            case 17: {
                Store.a((Integer)this.target, (String)value);
                break;
            }
            case 16: {
                final VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder)this.target;
                // The old texture and surface are captured first so they can be released after the
                // switch.
                final SurfaceTexture oldTexture = videoSurfaceHolder.surfaceTexture;
                final Surface oldSurface = videoSurfaceHolder.surface;
                // A new Surface over the incoming texture is installed on the holder and given to
                // every listener's player before the old pair is released, so the players move off
                // the old surface before it is freed; on the first call both old values are null
                // and nothing is released.
                final Surface surface = new Surface((SurfaceTexture)value);
                videoSurfaceHolder.surfaceTexture = (SurfaceTexture)value;
                videoSurfaceHolder.surface = surface;
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during the loop don't affect it.
                for (final ListenerEntry listenerEntry3 : (CopyOnWriteArrayList<ListenerEntry>)videoSurfaceHolder.listeners) {
                    listenerEntry3.player.setVideoOutput(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 15: {
                ShowOperationState.d((ShowOperationState)this.target, (UnityAds.UnityAdsShowCompletionState)value);
                break;
            }
            case 14: {
                ShowOperationState.b((ShowOperationState)this.target, (String)value);
                break;
            }
            case 13: {
                SdkProperties.b((IUnityAdsInitializationListener)this.target, (String)value);
                break;
            }
            case 12: {
                SdkProperties.c((InitializationListener)this.target, (String)value);
                break;
            }
            case 11: {
                ((ResultCallback2)this.target).onResult((Result2)value);
                break;
            }
            case 10: {
                ((Preconditions2)this.target).setTypeface((Typeface)value);
                break;
            }
            case 9: {
                R8.c((R8)this.target, (LevelPlayImpressionDataListener)value);
                break;
            }
            case 8: {
                R8.b((R8)this.target, (Set)value);
                break;
            }
            // Cases 7 down to 2 all call Qm.a; the argument's cast decides which overload runs.
            case 7: {
                Qm.a((Qm)this.target, (com.inmobi.media.tm)value);
                break;
            }
            case 6: {
                Qm.a((Qm)this.target, (InMobiAdRequestStatus)value);
                break;
            }
            case 5: {
                Qm.a((Qm)this.target, (Map)value);
                break;
            }
            case 4: {
                Qm.a((Qm)this.target, (com.inmobi.media.o2)value);
                break;
            }
            case 3: {
                Qm.a((Qm)this.target, (String)value);
                break;
            }
            case 2: {
                Qm.a((Qm)this.target, (AdMetaInfo)value);
                break;
            }
            case 1: {
                final MediaSourceTimelineHostB mediaSourceTimelineHostB = (MediaSourceTimelineHostB)this.target;
                final PlayerTimelineB playerTimelineB = (PlayerTimelineB)value;
                // With headers set, the stored timeline is a SeekMapAdapter built with
                // -9223372036854775807L instead of the incoming one, but the duration and
                // seekability below still come from the incoming timeline.
                mediaSourceTimelineHostB.timeline = mediaSourceTimelineHostB.headers == null ? playerTimelineB : new SeekMapAdapter(-9223372036854775807L);
                mediaSourceTimelineHostB.durationUs = playerTimelineB.getDurationUs();
                // live is true only when the length isn't already known and the incoming duration
                // equals -9223372036854775807L. For example, lengthKnown false with that duration
                // gives dataType 7, while any other duration, or lengthKnown true, gives live
                // false and dataType 1.
                if (!mediaSourceTimelineHostB.lengthKnown && playerTimelineB.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                mediaSourceTimelineHostB.live = live;
                mediaSourceTimelineHostB.dataType = !live ? 1 : n;
                // Once prepared, changes are reported to the listener; before that, only
                // maybeFinishPrepare is called. Case 0 differs: it always reports, then also calls
                // maybeFinishPrepare if not yet prepared.
                if (mediaSourceTimelineHostB.prepared) {
                    mediaSourceTimelineHostB.listener.onSourceInfoRefreshed(mediaSourceTimelineHostB.durationUs, playerTimelineB.isSeekable(), mediaSourceTimelineHostB.live);
                }
                else {
                    mediaSourceTimelineHostB.maybeFinishPrepare();
                }
                break;
            }
            case 0: {
                final MediaSourceTimelineHost mediaSourceTimelineHost = (MediaSourceTimelineHost)this.target;
                final PlayerTimeline playerTimeline = (PlayerTimeline)value;
                mediaSourceTimelineHost.timeline = mediaSourceTimelineHost.headers == null ? playerTimeline : new PlaceholderTimelineA(-9223372036854775807L);
                mediaSourceTimelineHost.durationUs = playerTimeline.getDurationUs();
                if (!mediaSourceTimelineHost.lengthKnown && playerTimeline.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                mediaSourceTimelineHost.live = live;
                mediaSourceTimelineHost.dataType = !live ? 1 : n;
                mediaSourceTimelineHost.listener.onSourceInfoRefreshed(mediaSourceTimelineHost.durationUs, playerTimeline.isSeekable(), mediaSourceTimelineHost.live);
                if (!mediaSourceTimelineHost.prepared) {
                    mediaSourceTimelineHost.maybeFinishPrepare();
                }
                break;
            }
        }
    }
}
