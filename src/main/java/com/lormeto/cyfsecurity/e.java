package com.lormeto.cyfsecurity;

import java.util.concurrent.atomic.AtomicBoolean;

/** The module's core (obfuscated name kept), with only the members its callers use. */
public final class e {
    /**
     * One shared state for the module; d() publishes it through J.
     */
    public static final d g0 = new d();
    // Whether the module extracts the id from the configured URL.
    public static final AtomicBoolean Z = new AtomicBoolean(false);

    /** Called when neither step succeeded: the core is not here, so the state is only published. */
    public static void d() {
        g0.J();
    }
}
