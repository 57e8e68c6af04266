package com.lormeto.cyfsecurity;

import unnamed.Logger2;

/**
 * The module core's state (obfuscated name kept): g is the key step's status, e_3 the device
 * step's. J publishes a change; the core that reads it is not here, so it goes to the log.
 */
public final class d {
    public volatile int g;
    public volatile int e_3;

    public void J() {
        // Both statuses in one line, e.g. g = 2 and e_3 = 0 log as "2/0".
        Logger2.info(d.class.getName(), g + "/" + e_3);
    }
}
