package com.lormeto.cyfsecurity;

import java.util.concurrent.atomic.AtomicBoolean;

/** The module's core (obfuscated name kept), with only the members its callers use. */
public final class e {
    public static final d g0 = new d();
    // Whether the module extracts the id from the configured URL.
    public static final AtomicBoolean Z = new AtomicBoolean(false);
    // How often the module gave up on both steps.
    public static volatile int failures;

    /** Called when neither step succeeded: records it and publishes the state. */
    public static void d() {
        failures++;
        g0.J();
    }
}
