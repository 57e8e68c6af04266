package com.lormeto.cyfsecurity;

/** Holds the module's one ReceiverState; whoever creates the SecurityServiceManager puts it there. */
public final class ReceiverStateHolder {
    /**
     * Starts as an empty state, so readers never find null until it is replaced.
     */
    public static volatile ReceiverState state = new ReceiverState();
}
