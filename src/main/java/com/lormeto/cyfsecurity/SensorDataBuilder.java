package com.lormeto.cyfsecurity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The sensor data collection the init provider starts. The collecting core and its native library
 * are not here: collect only records that collection ran.
 */
public final class SensorDataBuilder {
    public static final SensorDataBuilder instance = new SensorDataBuilder();
    // Set by the init provider when the native library does not load.
    public static volatile boolean nativeFailed = false;

    /**
     * Atomic, so a set on the collecting thread is seen elsewhere; nothing here ever clears it.
     */
    public final AtomicBoolean collecting = new AtomicBoolean(false);

    public void collect() {
        collecting.set(true);
    }
}
