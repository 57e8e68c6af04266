/*
 * Reads the accelerometer and magnetometer, or an alternative acceleration sensor in place of the
 * accelerometer, on a dedicated handler thread, and passes paired readings to Observable
 * subscribers. start registers the listeners and stop undoes them; both are synchronized and share
 * the registration flags. onSensorChanged runs on the sensor thread. It caches the latest vector
 * of each kind, and once both are fresh and at least 50 ms have passed, or ConstantsKt.forceUpdate
 * is 1, it emits a SensorSample and clears the freshness flags.
 */
package unnamed;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Observable;

public final class SensorSource extends Observable implements SensorEventListener {
    public static final String MSG_ALREADY_REGISTERED = StringDecoder.decipher(65535 - (~(IntegrityChecker.codeFlag17 >>> 16) & 0xffff) ^ 0xa1a3, "");
    public static final String THREAD_NAME = StringDecoder.unmask((IntegrityChecker.codeFlag23 & 0xffff) ^ 29091, "");
    public static final String MSG_SENSOR_ERROR = StringDecoder.decode(0, "");
    public static final String MSG_NO_SENSOR_MANAGER = StringDecoder.unscramble(22, "");
    public static final String MSG_REGISTER_FAILED = StringDecoder.decipher((IntegrityChecker.codeFlag10 >>> 16) & 0xffff ^ 37196, "");
    public static final String MSG_NO_LOOPER = StringDecoder.unmask(574, "");
    public static final String MSG_ACCEL_FAILED = StringDecoder.decode(IntegrityChecker.codeFlag11 & 0xffff ^ 6007, "");
    public static final String MSG_ALT_ACCEL_FAILED = StringDecoder.unscramble(61, "");
    public static final String MSG_MAG_FAILED = StringDecoder.decipher((IntegrityChecker.codeFlag04 & 0xffff) ^ 57917, "");
    public static final String MSG_NO_SENSORS = StringDecoder.unmask((IntegrityChecker.codeFlag14 >>> 16) & 0xffff ^ 14901, "");
    public static final String MSG_THREAD_RUNNING = StringDecoder.decode(62, "");
    public static final String MSG_SENSOR_FAILURE = StringDecoder.unscramble((IntegrityChecker.codeFlag10 & 0xffff) ^ 32351, "");
    public static final String TAG = StringDecoder.decipher((IntegrityChecker.codeFlag22 & 0xffff) ^ 48721, "");
    public static final String MSG_STOPPING = StringDecoder.unmask((IntegrityChecker.codeFlag13 >>> 16) & 0xffff ^ 22734, "");
    public static final String MSG_UNRELIABLE = StringDecoder.decode((IntegrityChecker.codeFlag11 >>> 16) ^ 41670, "");
    public static final String MSG_STARTING = StringDecoder.unscramble(125, "");
    public static final String SENSOR_SERVICE = StringDecoder.decipher((IntegrityChecker.codeFlag20 & 0xffff) ^ 40820, "");
    public boolean accelRegistered = false;
    public Sensor accelerometer;
    public float[] accelValues = new float[3];
    /**
     * Set when a new reading of that kind has arrived since the last emitted sample; both must be
     * set before a sample goes out.
     */
    public boolean accelReady = false;
    public final com.lormeto.cyfsecurity.d callback;
    /**
     * True until the first sample after a start is emitted, and passed into that sample.
     */
    public boolean firstEvent = true;
    public Sensor magnetometer;
    public float[] magValues = new float[3];
    public boolean magRegistered = false;
    public boolean magReady = false;
    public Sensor altAccelerometer;
    public boolean altAccelRegistered = false;
    /**
     * Uptime in milliseconds of the last emitted sample, or of the last start, which sets the pace
     * between samples.
     */
    public long lastUpdateTime = 0;
    public SensorManager sensorManager;
    public HandlerThread sensorThread;
    /**
     * Limits the unreliable-accuracy warning to once per start, because stop clears it.
     */
    public boolean warnedAccuracy = false;

    /**
     * If the context lookup throws NullPointerException, it is logged and reported and
     * sensorManager stays null.
     */
    public SensorSource(Application application, com.lormeto.cyfsecurity.d callback) {
        this.callback = callback;
        try {
            this.sensorManager = (SensorManager) application.getApplicationContext().getSystemService(SENSOR_SERVICE);
        } catch (NullPointerException e) {
            Logger2.error(TAG, MSG_NO_SENSOR_MANAGER, e);
            ErrorLogger.report(e);
        }
    }

    /**
     * Returns true when already running or when both an acceleration source and the magnetometer
     * are registered, and false otherwise.
     */
    public final synchronized boolean start() {
        // A live thread means an earlier start is still active, so nothing is registered again.
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            Logger2.warn(TAG, MSG_THREAD_RUNNING);
            return true;
        } else if (this.accelRegistered || this.magRegistered || this.altAccelRegistered) {
            Logger2.warn(TAG, MSG_ALREADY_REGISTERED);
            return true;
        } else {
            // Types 1 and 2 are the platform accelerometer and magnetic field sensor types, and
            // getDefaultSensor returns null when the device has none.
            this.accelerometer = this.sensorManager.getDefaultSensor(1);
            this.magnetometer = this.sensorManager.getDefaultSensor(2);
            // Either sensor alone is enough to go on here, but the success check below still needs
            // both kinds.
            if (this.accelerometer == null && this.magnetometer == null) {
                Logger2.error(TAG, MSG_NO_SENSORS);
                return false;
            }
            this.sensorThread = new HandlerThread(THREAD_NAME);
            this.sensorThread.start();
            // getLooper waits until the new thread has prepared its looper and gives null only if
            // the thread is no longer alive.
            Looper looper = this.sensorThread.getLooper();
            if (looper == null) {
                Logger2.error(TAG, MSG_NO_LOOPER);
                return false;
            }
            // Registering with this handler delivers the callbacks on the sensor thread rather
            // than the caller's thread.
            Handler handler = new Handler(looper);
            Logger2.error(TAG, new StringBuilder(MSG_STARTING).append(Thread.currentThread()).toString());
            if (this.accelerometer != null) {
                // Rate 1 is SENSOR_DELAY_GAME, and the returned flag records whether registration
                // took.
                this.accelRegistered = this.sensorManager.registerListener(this, this.accelerometer, 1, handler);
            }
            if (this.magnetometer != null) {
                this.magRegistered = this.sensorManager.registerListener(this, this.magnetometer, 1, handler);
            }
            // This sensor's type is computed from an IntegrityChecker value rather than fixed.
            this.altAccelerometer = this.sensorManager.getDefaultSensor(255 - (~(IntegrityChecker.codeFlag21 >>> 24) & 0xff) ^ 0xbd);
            if (this.altAccelerometer != null) {
                this.altAccelRegistered = this.sensorManager.registerListener(this, this.altAccelerometer, 1, handler);
            }
            // The alternative sensor replaces the plain accelerometer
            if (this.altAccelRegistered) {
                this.sensorManager.unregisterListener(this, this.accelerometer);
                this.accelRegistered = false;
                // The shared ConstantsKt flag records 1 when the alternative sensor replaced the
                // accelerometer and 0 otherwise.
                ConstantsKt.altSensorActive = 1;
            } else {
                ConstantsKt.altSensorActive = 0;
            }
            this.firstEvent = true;
            // Starting the clock here means the first sample waits 50 ms after start unless a
            // forced update is pending.
            this.lastUpdateTime = SystemClock.uptimeMillis();
            // For example, the alternative sensor plus the magnetometer succeeds, while the
            // accelerometer alone fails.
            if ((this.accelRegistered || this.altAccelRegistered) && this.magRegistered) {
                return true;
            }
            Logger2.error(TAG, MSG_REGISTER_FAILED);
            if (!this.accelRegistered) {
                Logger2.error(TAG, MSG_ACCEL_FAILED);
            } else if (!this.altAccelRegistered) {
                Logger2.error(TAG, MSG_ALT_ACCEL_FAILED);
            }
            if (!this.magRegistered) {
                Logger2.error(TAG, MSG_MAG_FAILED);
            }
            // The callback may be null, in which case the failure is only logged.
            if (this.callback != null) {
                this.callback.A(MSG_SENSOR_FAILURE, ErrorCode.SENSOR_UNAVAILABLE);
            }
            // Clears partial registrations and the thread so that a later start passes its guards
            // and tries again from scratch.
            stop();
            return false;
        }
    }

    /**
     * Each sensor is unregistered only if it was registered and is still set, so calling stop
     * twice is harmless.
     */
    public final synchronized void stop() {
        Logger2.error(TAG, new StringBuilder(MSG_STOPPING).append(Thread.currentThread()).toString());
        if (this.magRegistered && this.magnetometer != null) {
            this.sensorManager.unregisterListener(this, this.magnetometer);
            this.magRegistered = false;
            this.magnetometer = null;
        }
        if (this.altAccelRegistered && this.altAccelerometer != null) {
            this.sensorManager.unregisterListener(this, this.altAccelerometer);
            this.altAccelRegistered = false;
            this.altAccelerometer = null;
        }
        if (this.accelRegistered && this.accelerometer != null) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelRegistered = false;
            this.accelerometer = null;
        }
        this.warnedAccuracy = false;
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            // quitSafely lets messages already due be handled before the looper ends.
            this.sensorThread.quitSafely();
            this.sensorThread = null;
        }
    }

    /**
     * Accuracy is read from each event instead, in onSensorChanged.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Accuracy 0 is SENSOR_STATUS_UNRELIABLE; readings are still used.
            if (!this.warnedAccuracy && sensorEvent.accuracy == 0) {
                Logger2.warn(TAG, MSG_UNRELIABLE);
                this.warnedAccuracy = true;
            }
            int type = sensorEvent.sensor.getType();
            // The alternative type is checked first and stored into accelValues, so either
            // acceleration source fills the same slot.
            if (type == (255 - (~(IntegrityChecker.codeFlag24 >>> 16) & 0xff) ^ 0xa3)) {
                // Cloned so the stored vector is independent of the event's array.
                this.accelValues = (float[]) sensorEvent.values.clone();
                this.accelReady = true;
            } else if (type == 1) {
                this.accelValues = (float[]) sensorEvent.values.clone();
                this.accelReady = true;
            } else if (type == 2) {
                this.magValues = (float[]) sensorEvent.values.clone();
                this.magReady = true;
            }
            if (this.accelReady && this.magReady) {
                long elapsed = uptimeMillis - this.lastUpdateTime;
                // With lastUpdateTime 1000, an event at 1030 gives 30 and waits, while one at 1060
                // gives 60, emits, and moves the clock to 1060.
                if (elapsed >= 50 || ConstantsKt.forceUpdate == 1) {
                    this.lastUpdateTime = uptimeMillis;
                    int mode = ConstantsKt.sampleMode;
                    // A forced update is consumed by this sample, so the next one waits its full
                    // 50 ms again.
                    ConstantsKt.forceUpdate = 0;
                    // Observable sends nothing to observers unless setChanged has been called
                    // first.
                    setChanged();
                    notifyObservers(new SensorSample(this.accelValues, this.magValues, this.lastUpdateTime, this.firstEvent, elapsed));
                    // Clearing both flags makes the next sample wait for a fresh reading of each
                    // kind.
                    this.accelReady = false;
                    this.magReady = false;
                    this.firstEvent = false;
                }
            }
        } catch (OutOfMemoryError e) {
            // Out-of-memory errors are only logged, while other exceptions are also reported.
            Logger2.error(TAG, e.getMessage());
        } catch (Exception e2) {
            Logger2.warn(TAG, MSG_SENSOR_ERROR, e2);
            ErrorLogger.report(e2);
        }
    }
}
