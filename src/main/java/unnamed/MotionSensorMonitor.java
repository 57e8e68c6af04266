/*
 * Streams accelerometer and gyroscope readings to Observable observers as SensorSample objects, at
 * most one per 50 ms unless a send is forced. start() looks up both sensors, registers this
 * listener on its own HandlerThread and resets the timing state. onSensorChanged then keeps the
 * latest values of each sensor, runs accelerometer values through highPassFilter and negates them.
 * It notifies once every registered sensor has reported again. stop() unregisters the sensors and
 * quits the thread so start() can run afresh.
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

public final class MotionSensorMonitor extends Observable implements SensorEventListener {
    /**
     * Each message and label is computed once by StringDecoder when the class loads; the numeric
     * arguments select the text, some of them derived from KeyTable values.
     */
    public static final String ACCEL_REGISTERED_LABEL = StringDecoder.unscramble(206,
            "");
    public static final String ALREADY_RUNNING_MESSAGE = StringDecoder.decrypt(KeyTable.alreadyRunningKey >>> 16 & 0xffff ^ 0x9b79,
            "");
    public static final String ALREADY_REGISTERED_MESSAGE;
    public static final String THREAD_NAME;
    public static final String SENSOR_ERROR_MESSAGE;
    public static final String INIT_ERROR_MESSAGE;
    public static final String REGISTER_FAILED_MESSAGE;
    public static final String GYRO_REGISTERED_LABEL;
    public static final String NO_LOOPER_MESSAGE;
    public static final String TAG;
    public static final String OOM_TAG;
    public static final String SENSOR_FAILURE_KEY;
    public static final String UNRELIABLE_ACCURACY_MESSAGE;
    public static final String SERVICE_NAME;
    public static final String START_MESSAGE;
    public static final String STOP_MESSAGE;

    static {
        int key = KeyTable.alreadyRegisteredKey;
        // The arithmetic reduces to key & 0xffff. 0 - ~(key & 0xffff) equals (key & 0xffff) + 1,
        // and the other two terms hold disjoint high bits of ~key and key plus 0xffff, summing to
        // -1. The argument therefore has the same shape as the other KeyTable-based lines.
        ALREADY_REGISTERED_MESSAGE = StringDecoder.unmask(0 - ~(key & 0xffff) + (~key | 0xffff) + (~0xffff & key) ^ 0x73b0,
                "");
        THREAD_NAME = StringDecoder.decode(432, "");
        SENSOR_ERROR_MESSAGE = StringDecoder.unscramble(241,
                "");
        INIT_ERROR_MESSAGE = StringDecoder.decrypt(KeyTable.initErrorKey & 0xffff ^ 0x4844,
                "");
        REGISTER_FAILED_MESSAGE = StringDecoder.unmask(80,
                "");
        GYRO_REGISTERED_LABEL = StringDecoder.decode(456, "");
        NO_LOOPER_MESSAGE = StringDecoder.unscramble(284,
                "");
        TAG = StringDecoder.decrypt(KeyTable.tagKey & 0xffff ^ 0xa575, "");
        OOM_TAG = StringDecoder.unmask(123, "");
        SENSOR_FAILURE_KEY = StringDecoder.decode(KeyTable.failureKey & 0xffff ^ 0x629c,
                "");
        UNRELIABLE_ACCURACY_MESSAGE = StringDecoder.unscramble(KeyTable.accuracyKey & 0xffff ^ 0x9ccd,
                "");
        SERVICE_NAME = StringDecoder.decrypt(228, "");
        START_MESSAGE = StringDecoder.unmask(142,
                "");
        STOP_MESSAGE = StringDecoder.decode(KeyTable.stopKey & 0xffff ^ 0x1edf,
                "");
    }

    /**
     * Receives a failure callback from start() when neither sensor registered; it may be null.
     */
    public final com.lormeto.cyfsecurity.d listener;
    /**
     * Null when the system service lookup in the constructor failed.
     */
    public SensorManager sensorManager;

    public Sensor accelerometer;
    /**
     * The registered flags gate onSensorChanged: readings from a sensor whose flag is false are
     * ignored.
     */
    public boolean accelerometerRegistered = false;
    /**
     * Uptime in milliseconds of the last notification, or of start(), measured for the 50 ms
     * throttle.
     */
    public long lastEventMillis = 0;
    public Sensor gyroscope;
    public boolean gyroscopeRegistered = false;

    public HandlerThread sensorThread;
    /**
     * A pending flag means a fresh reading arrived since the last notification. A sensor that
     * failed to register stays pending permanently, so only the other sensor drives notifications.
     */
    public boolean accelUpdatePending = false;
    /**
     * Raw accelerometer values, stored negated; -1 until the first reading.
     */
    public float accelX = -1.0f, accelY = -1.0f, accelZ = -1.0f;
    public float filteredX = -1.0f, filteredY = -1.0f, filteredZ = -1.0f;
    /**
     * Per-axis running average used by highPassFilter; it carries over between samples and start()
     * does not reset it.
     */
    public final float[] filterState = {0.0f, 0.0f, 0.0f};
    /**
     * Counts samples filtered since start(); highPassFilter divides elapsed time by it to estimate
     * the sample period.
     */
    public int sampleCount = 0;
    public boolean firstEvent = true;
    public boolean gyroUpdatePending = false;
    public float gyroX = -1.0f, gyroY = -1.0f, gyroZ = -1.0f;
    /**
     * System.nanoTime at start(), held as a float, so large nanosecond values are rounded before
     * the filter subtracts them.
     */
    public float lastNanoTime = 0.0f;
    /**
     * Limits the unreliable-accuracy warning to once between start and stop; stop() clears it.
     */
    public boolean lowAccuracyWarned = false;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public MotionSensorMonitor(Application app, com.lormeto.cyfsecurity.d listener) {
        this.listener = listener;
        try {
            // On failure the error is logged and reported, but construction still completes with
            // sensorManager null.
            this.sensorManager = (SensorManager) app.getApplicationContext().getSystemService(SERVICE_NAME);
        } catch (Exception e) {
            Logger2.error(TAG, INIT_ERROR_MESSAGE, new Throwable[]{e});
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            long now = SystemClock.uptimeMillis();

            if (!lowAccuracyWarned && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                Logger2.warn(TAG, UNRELIABLE_ACCURACY_MESSAGE);
                lowAccuracyWarned = true;
            }

            int type = event.sensor.getType();
            // Gyroscope values are stored as received, with no filtering and no sign change.
            if (Sensor.TYPE_GYROSCOPE == type) {
                if (gyroscopeRegistered) {
                    gyroX = event.values[0];
                    gyroY = event.values[1];
                    gyroZ = event.values[2];
                    gyroUpdatePending = true;
                }
            }
            else if (Sensor.TYPE_ACCELEROMETER == type && accelerometerRegistered) {
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];
                // Filtering happens before negation, on event.values, which still carry the raw
                // signs.
                float[] filtered = highPassFilter(event.values);
                filteredX = filtered[0];
                filteredY = filtered[1];
                filteredZ = filtered[2];

                // Invert the sign of every axis
                accelX *= -1.0f;
                accelY *= -1.0f;
                accelZ *= -1.0f;
                filteredX *= -1.0f;
                filteredY *= -1.0f;
                filteredZ *= -1.0f;

                accelUpdatePending = true;
            }

            // A notification needs a new reading from both sides. For a sensor that never
            // registered, the pending flag is always true.
            if (gyroUpdatePending && accelUpdatePending) {
                long delta = now - lastEventMillis;
                // Rate limiting — but if Constants.forceNotify==1, skip rate limiting so the sensor
                // notification goes out immediately even if too soon since the last one.
                if (delta >= 50 || Constants.forceNotify == 1) {
                    lastEventMillis = now;
                    // Clearing forceNotify means only one notification skips the throttle per time
                    // it is set.
                    Constants.forceNotify = 0;
                    // setChanged is needed, otherwise notifyObservers delivers nothing.
                    this.setChanged();
                    this.notifyObservers(new SensorSample(
                        accelX, accelY, accelZ,
                        filteredX, filteredY, filteredZ,
                        gyroX, gyroY, gyroZ,
                        lastEventMillis, firstEvent, delta));

                    // Registered sensors must report again before the next sample, while
                    // unregistered ones stay pending.
                    gyroUpdatePending = !gyroscopeRegistered;
                    accelUpdatePending = !accelerometerRegistered;
                    firstEvent = false;
                }
            }
        } catch (OutOfMemoryError e) {
            Logger2.error(OOM_TAG, e.getMessage(), new Throwable[0]);
        } catch (Exception e) {
            Logger2.warn(TAG, SENSOR_ERROR_MESSAGE, new Throwable[]{e});
            ErrorLogger.report(e);
        }
    }

    public final synchronized boolean start() {
        // A live thread means a previous start() is still running. Otherwise a still-registered
        // sensor also turns this call into a warning only.
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            Logger2.warn(TAG, ALREADY_RUNNING_MESSAGE);
        } else if (!this.accelerometerRegistered && !gyroscopeRegistered) {
            Logger2.error(TAG, START_MESSAGE + Thread.currentThread());
            // getDefaultSensor returns null when the device lacks that sensor, and
            // registerListener then returns false for it.
            this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            this.gyroscope = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            this.sensorThread = new HandlerThread(THREAD_NAME);
            this.sensorThread.start();
            // getLooper waits until the new thread has prepared its looper and gives null only if
            // the thread is not alive.
            Looper looper = this.sensorThread.getLooper();
            if (looper == null) {
                Logger2.error(TAG, NO_LOOPER_MESSAGE);
                return false;
            }
            // Sensor callbacks are delivered on this handler's thread, not on the caller's.
            Handler handler = new Handler(looper);

            this.accelerometerRegistered = this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
            boolean gyroResult = this.sensorManager.registerListener(this, this.gyroscope, SensorManager.SENSOR_DELAY_GAME, handler);
            this.gyroscopeRegistered = gyroResult;
            Logger2.info(TAG, GYRO_REGISTERED_LABEL + this.gyroscopeRegistered + ACCEL_REGISTERED_LABEL + this.accelerometerRegistered);

            // With neither sensor registered, the listener gets a failure notice and stop() quits
            // the new thread before false is returned.
            if (!this.accelerometerRegistered && !gyroResult) {
                Logger2.error(TAG, REGISTER_FAILED_MESSAGE);
                if (this.listener != null) {
                    this.listener.A(SENSOR_FAILURE_KEY, Callbacks.FAILURE);
                }
                stop();
                return false;
            }

            // Resets per-run state: the first sample waits for each registered sensor and is
            // flagged as first, and the throttle counts from now.
            this.accelUpdatePending = !this.accelerometerRegistered;
            this.gyroUpdatePending = !gyroResult;
            this.lastEventMillis = SystemClock.uptimeMillis();
            lastNanoTime = System.nanoTime();
            sampleCount = 0;
            this.firstEvent = true;
        } else {
            Logger2.warn(TAG, ALREADY_REGISTERED_MESSAGE);
        }
        // true also comes back when the monitor was already running or registered, so callers
        // cannot tell a new start from a no-op.
        return true;
    }

    public final synchronized void stop() {
        Logger2.error(TAG, STOP_MESSAGE + Thread.currentThread());
        // A sensor is unregistered only if it was registered, and its reference is dropped so
        // start() looks it up again.
        if (this.gyroscopeRegistered && this.gyroscope != null) {
            this.sensorManager.unregisterListener(this, this.gyroscope);
            this.gyroscopeRegistered = false;
            this.gyroscope = null;
        }
        if (this.accelerometerRegistered && this.accelerometer != null) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelerometerRegistered = false;
            this.accelerometer = null;
        }
        lowAccuracyWarned = false;
        // Nulling the thread after quit lets the next start() create a fresh one.
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            this.sensorThread.quit();
            this.sensorThread = null;
        }
    }

    /**
     * Returns each value minus a per-axis exponential moving average, with rc = 0.18 / (period +
     * 0.18). Example: 50 samples over 1 s give a period of 0.02 and rc = 0.18 / 0.2 = 0.9, so each
     * sample moves the average 10% toward the new value.
     */
    public final float[] highPassFilter(float[] values) {
        float now = System.nanoTime();
        sampleCount++;
        float duration = (now - lastNanoTime) / 1.0E9f;
        // If duration is 0, sampleCount / duration is infinite and period becomes 0. The guard
        // maps any NaN or infinite period to 0, and period 0 gives rc 1, leaving the average
        // unchanged.
        float period = 1.0f / (sampleCount / duration);
        if (Float.isNaN(period) || Float.isInfinite(period)) {
            period = 0.0f;
        }
        float rc = 0.18f / (period + 0.18f);

        filterState[0] = (filterState[0] * rc) + ((1.0f - rc) * values[0]);
        filterState[1] = (filterState[1] * rc) + ((1.0f - rc) * values[1]);
        filterState[2] = (filterState[2] * rc) + ((1.0f - rc) * values[2]);

        float[] result = new float[3];
        result[0] = values[0] - filterState[0];
        result[1] = values[1] - filterState[1];
        result[2] = values[2] - filterState[2];

        // Any NaN or infinite output is replaced by 0, so observers receive 0 for that axis.
        if (Float.isNaN(result[0]) || Float.isInfinite(result[0])) result[0] = 0.0f;
        if (Float.isNaN(result[1]) || Float.isInfinite(result[1])) result[1] = 0.0f;
        if (Float.isNaN(result[2]) || Float.isInfinite(result[2])) result[2] = 0.0f;

        return result;
    }

}
