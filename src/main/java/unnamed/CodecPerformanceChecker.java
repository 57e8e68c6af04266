/*
 * Tells whether a video codec's listed performance points cover a given size and frame rate. It
 * returns 0 when the codec lists none, 2 when one point covers the request, and 1 otherwise.
 */
package unnamed;

import android.media.MediaCodecInfo;

import java.util.List;

public abstract class CodecPerformanceChecker {

    public static int checkPerformancePoint(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        CodecApiHelper.m();
        // The frame rate is cut to an int before the point is built, so 29.97 asks for 29.
        MediaCodecInfo.VideoCapabilities.PerformancePoint point = CodecApiHelper.c(width, height, (int) frameRate);
        for (int index = 0; index < supportedPerformancePoints.size(); index++) {
            if (supportedPerformancePoints.get(index).covers(point)) {
                return 2;
            }
        }
        return 1;
    }
}
