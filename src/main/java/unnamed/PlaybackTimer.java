/*
 * Tracks a playback position in microseconds that advances with SystemClock.elapsedRealtime()
 * while running, scaled by the current speed. baseTime holds the position at the last rebase and
 * startTime the elapsed-realtime milliseconds at that point, so getPositionUs returns baseTime
 * plus the scaled time since. clockType chooses whether speed comes from PlaybackSpeed or
 * PlaybackParameters. In both branches the stored source is used only in a getClass() call, which
 * throws if it is null, while time always comes from SystemClock. Changing speed first folds the
 * elapsed time into baseTime, so time already passed keeps its old rate.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackTimer implements SpeedClock, MediaClock {

    public final Object clockSource;
    // 0: ClockSource paired with PlaybackSpeed, 1: TimeSource paired with PlaybackParameters.
    public final int clockType;
    /**
     * Set by start. While false, getPositionUs returns baseTime unchanged and setBaseTime does not
     * touch startTime.
     */
    public boolean running;
    public long baseTime;
    /**
     * elapsedRealtime() in milliseconds at which the current running stretch began or was last
     * rebased.
     */
    public long startTime;
    /**
     * Holds a PlaybackSpeed when clockType is 0 and PlaybackParameters when it is 1. The getter
     * for the other type throws ClassCastException.
     */
    public Object speedParams;

    public PlaybackTimer(ClockSource clockSource) {
        clockType = 0;
        this.clockSource = clockSource;
        this.speedParams = PlaybackSpeed.DEFAULT;
    }

    public PlaybackTimer(TimeSource clockSource) {
        clockType = 1;
        this.clockSource = clockSource;
        this.speedParams = PlaybackParameters.DEFAULT;
    }

    /**
     * Sets the position and, when running, restarts the elapsed count from now so time already
     * measured is not added again. For example, setBaseTime(5_000_000) while running makes
     * getPositionUs return 5_000_000 right after the call.
     */
    public final void setBaseTime(long baseTime) {
        switch (clockType) {
            case 0: {
                this.baseTime = baseTime;
                if (this.running) {
                    ((ClockSource) this.clockSource).getClass();
                    this.startTime = SystemClock.elapsedRealtime();
                }
                break;
            }
            default: {
                this.baseTime = baseTime;
                if (this.running) {
                    ((TimeSource) this.clockSource).getClass();
                    this.startTime = SystemClock.elapsedRealtime();
                }
                break;
            }
        }
    }

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        return (PlaybackSpeed) this.speedParams;
    }

    /**
     * At speed 1.0 with baseTime 1_000_000 and 250 ms since startTime, this returns 1_000_000 plus
     * msToUs(250). At other speeds the elapsed milliseconds are multiplied by scaledUsPerMs, so
     * with a value of 2000 the same 250 ms adds 500_000.
     */
    @Override
    public final long getPositionUs() {
        long baseTime;
        Object clockSourceObj = this.clockSource;
        switch (clockType) {
            case 0: {
                baseTime = this.baseTime;
                if (this.running) {
                    ((ClockSource) clockSourceObj).getClass();
                    long elapsed = SystemClock.elapsedRealtime() - this.startTime;

                    PlaybackSpeed speed = (PlaybackSpeed) this.speedParams;
                    // Exact float comparison takes the unscaled path only when the speed is
                    // exactly 1.0.
                    if (speed.speed == 1.0F) {
                        baseTime += ClampLow.msToUs(elapsed);
                    } else {
                        baseTime += elapsed * speed.scaledUsPerMs;
                    }
                }
                break;
            }
            default: {
                baseTime = this.baseTime;
                if (this.running) {
                    ((TimeSource) clockSourceObj).getClass();
                    long elapsed = SystemClock.elapsedRealtime() - this.startTime;

                    PlaybackParameters speed = (PlaybackParameters) this.speedParams;
                    if (speed.speed == 1.0F) {
                        baseTime += Util.msToUs(elapsed);
                    } else {
                        baseTime += elapsed * speed.scaledUsPerMs;
                    }
                }
                break;
            }
        }
        return baseTime;
    }

    /**
     * Rebases before replacing the speed so the time elapsed so far counts at the old speed. For
     * example, after 100 ms at a scaledUsPerMs of 2000, baseTime gains 200_000 before the new
     * speed applies.
     */
    @Override
    public void setPlaybackSpeed(PlaybackSpeed params) {
        if (this.running) {
            setBaseTime(getPositionUs());
        }
        this.speedParams = params;
    }

    /**
     * Same rebase as setPlaybackSpeed. It pairs with clockType 1, because in clockType 0
     * getPositionUs reads speedParams as a PlaybackSpeed.
     */
    @Override
    public void setPlaybackParameters(PlaybackParameters params) {
        if (this.running) {
            setBaseTime(getPositionUs());
        }
        this.speedParams = params;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) this.speedParams;
    }

    /**
     * Does nothing when already running, so repeated starts keep the existing startTime and lose
     * no elapsed time.
     */
    public final void start() {
        switch (clockType) {
            case 0: {
                if (!this.running) {
                    ((ClockSource) this.clockSource).getClass();
                    this.startTime = SystemClock.elapsedRealtime();
                    this.running = true;
                }
                break;
            }
            default: {
                if (!this.running) {
                    ((TimeSource) this.clockSource).getClass();
                    this.startTime = SystemClock.elapsedRealtime();
                    this.running = true;
                }
                break;
            }
        }
    }
}
