package com.lormeto.cyfsecurity;

/** Runs a SensorDataBuilder's collection on the thread the init provider starts. */
public final class SensorDataRunnable implements Runnable {
    public final SensorDataBuilder builder;

    public SensorDataRunnable(SensorDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        // Only marks collection as run; all of it happens in SensorDataBuilder.collect.
        builder.collect();
    }
}
