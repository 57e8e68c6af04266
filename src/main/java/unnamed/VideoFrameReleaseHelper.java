/*
 * Static helper that sets a Surface's frame rate and logs a warning, instead of throwing, when the
 * surface rejects the call.
 */
package unnamed;

import android.view.Surface;

public abstract class VideoFrameReleaseHelper {

  public static void setFrameRate(Surface surface, float frameRate) {
    int compatibility;
    // Zero selects the default compatibility; any other rate, such as 30f, is declared a
    // fixed-source rate.
    if (frameRate == 0f) {
      compatibility = Surface.FRAME_RATE_COMPATIBILITY_DEFAULT;
    } else {
      compatibility = Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
    }
    try {
      surface.setFrameRate(frameRate, compatibility);
    } catch (IllegalStateException e) {
      android.util.Log.w("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
