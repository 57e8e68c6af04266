package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import com.moloco.sdk.internal.MolocoLogger

class FreezeFrameExtractor {
    /**
     * Writes [timeMs] under [key] into the preferences being edited.
     */
    fun storeTimestamp(key: PreferenceKey, timeMs: Long): suspend (EditablePreferences) -> Unit = { preferences ->
        preferences.set(key, timeMs)
    }

    /**
     * Extracts a freeze frame bitmap from video at [timeMs].
     * Returns null if extraction fails.
     */
    fun extractFreezeFrame(videoSource: String, timeMs: Long): suspend WorkScope.() -> Bitmap? = {
        val retriever = MediaMetadataRetriever()
        try {
            // Throws if the source can't be opened; the catch below maps that to a null frame.
            retriever.setDataSource(videoSource)
            // The retriever takes microseconds, so 1500 ms becomes 1,500,000 us.
            val timeUs = timeMs * 1000
            // Use OPTION_CLOSEST (API 27+) or OPTION_CLOSEST_SYNC below that
            val option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                MediaMetadataRetriever.OPTION_CLOSEST
            } else {
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            }
            // May return null when no frame can be decoded, which passes straight through as the
            // result.
            retriever.getFrameAtTime(timeUs, option)
        } catch (e: Exception) {
            MolocoLogger.warn("VideoFrameExtractor", "Failed to extract freeze frame at ${timeMs}ms", e)
            null
        } finally {
            // Release errors are swallowed so they never replace the frame or the null result.
            runCatching { retriever.release() }
        }
    }
}
