package com.quameren.wrapper.firebase.analytics.model

/**
 * A payload the web page hands to the `Firebase` bridge.
 */
interface FirebasePayload
