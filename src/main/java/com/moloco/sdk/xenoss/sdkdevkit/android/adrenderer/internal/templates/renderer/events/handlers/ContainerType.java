/*
 * Lists three container kinds, each tied to a fixed id string such as videoContainer for VIDEO,
 * plus one shared registry object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.acm.db.EnumCompanion;

public enum ContainerType {
    VIDEO("videoContainer"),
    MRAID("mraidContainer"),
    STATIC("staticContainer");

    public static final EnumCompanion registry = new EnumCompanion();
    public final String containerId;

    ContainerType(String containerId) {
        this.containerId = containerId;
    }
}
