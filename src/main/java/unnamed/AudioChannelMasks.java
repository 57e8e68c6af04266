/*
 * Collects the channel masks that one audio device reports across its audio profiles into an
 * ordered set without duplicates, and also exposes a preset default.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgxm;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioChannelMasks  {
    public static final com.google.android.gms.internal.ads.s defaultChannelMasks = zzgxm.q(12);

    public static zzgxm supportedChannelMasks(AudioDeviceInfo audioDeviceInfo) {
        List<AudioProfile> audioProfiles = audioDeviceInfo.getAudioProfiles();
        // The comparator on CHANNEL_MASK_KEY is reversed, so the set iterates from the highest key
        // down, and masks with equal keys collapse into one entry.
        TreeSet masks = new TreeSet<>(Comparator.comparing(AudioComparators.CHANNEL_MASK_KEY).reversed());
        for (AudioProfile profile : audioProfiles) {
            // Profiles whose encapsulation type is 1 are skipped, and the rest count only when the
            // format test passes.
            if (profile.getEncapsulationType() != 1 && zzfm.d(profile.getFormat())) {
                int[] channelMasks = profile.getChannelMasks();
                for (int mask : channelMasks) {
                    masks.add(mask);
                }
            }
        }
        return zzgxm.u(masks);
    }
}
