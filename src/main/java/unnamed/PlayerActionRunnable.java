/*
 * Runs one player action chosen by an integer code and is meant to be posted as a Runnable. Codes
 * 0 to 6 each call a different method on player.g and do nothing when it is null. Any other code
 * computes a volume from player.b and hands it to the engine of player.i, or passes a message to
 * zzo.zzi when player.i is not yet set.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzno;

import java.io.IOException;

public final class PlayerActionRunnable implements Runnable {
    public final int actionId;
    public final zzcix player;

    public PlayerActionRunnable(zzcix player, int actionId) {
        this.actionId = actionId;
        this.player = player;
    }

    @Override
    public final void run() {
        zzcht listener;
        zzcix player = this.player;
        switch (this.actionId) {
            case 0:
                listener = player.g;
                if (listener != null) {
                    listener.f();
                    return;
                }
                return;
            case 1:
                listener = player.g;
                if (listener != null) {
                    listener.m();
                    return;
                }
                return;
            case 2:
                listener = player.g;
                if (listener != null) {
                    listener.i();
                    return;
                }
                return;
            case 3:
                listener = player.g;
                if (listener != null) {
                    listener.g();
                    return;
                }
                return;
            case 4:
                listener = player.g;
                if (listener != null) {
                    listener.h();
                    return;
                }
                return;
            case 5:
                listener = player.g;
                if (listener != null) {
                    listener.e();
                    return;
                }
                return;
            case 6:
                listener = player.g;
                if (listener != null) {
                    listener.k();
                    return;
                }
                return;
            // Every code outside 0 to 6 lands here, not only 7.
            default:
                zzcij volumeState = player.b;
                // Volume is field f unless flag e is set, and zero whenever flag c is clear. For
                // example, e false, c true and f 0.5 give 0.5, while c false gives 0 whatever f
                // is.
                float volume = !volumeState.e ? volumeState.f : 0.0f;
                if (!volumeState.c) {
                    volume = 0.0f;
                }
                zzcku videoPlayer = player.i;
                if (videoPlayer == null) {
                    int logLevel = zze.zza;
                    // The action returns here instead of throwing, so a volume change sent too
                    // early is dropped and not retried.
                    zzo.zzi("Trying to set volume before player is initialized.");
                    return;
                } else {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        zzno engine = videoPlayer.i;
                        if (engine != null) {
                            // engine.c.b() runs before the volume reaches engine.b.b; with no
                            // engine, the action ends without any message.
                            engine.c.b();
                            engine.b.b(volume);
                        }
                        return;
                    } catch (IOException e) {
                        int logLevel = zze.zza;
                        // The IOException goes to zzo.zzj with an empty message, and the action
                        // ends.
                        zzo.zzj("", e);
                        return;
                    }
                }
        }
    }
}
