package com.lormeto.cyfsecurity;

import unnamed.SecurityServiceManager;

/** What CYFWebViewBroadCastReceiver works on: the manager, and the URL and host the service last sent. */
public final class ReceiverState {
    /**
     * Volatile, so a value set on one thread is seen by readers on another.
     */
    public volatile SecurityServiceManager securityManager;
    public volatile String pendingUrl;
    public volatile String host;
}
