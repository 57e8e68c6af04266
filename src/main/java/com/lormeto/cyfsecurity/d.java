package com.lormeto.cyfsecurity;

/**
 * The module core's state (obfuscated name kept): g is the key step's status, e_3 the device
 * step's. J publishes a change; the core that reads it is not here, so it counts the changes.
 */
public final class d {
    public volatile int g;
    public volatile int e_3;
    public volatile int published;

    public void J() {
        published++;
    }
}
