/*
 * Copies a player's log session id onto an AudioTrack, and skips the call when the id is the none
 * value.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioTrackUtil {
    
    public static void setLogSessionId(AudioTrack audioTrack, SessionHolder playerId) {
        SessionInfo sessionInfo = playerId.sessionInfo;
        // getClass() throws NullPointerException when sessionInfo is null, so the method fails
        // before the track is touched.
        sessionInfo.getClass();
        LogSessionId logSessionId = sessionInfo.logSessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!LogSessionUtil.isNone(logSessionId)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
