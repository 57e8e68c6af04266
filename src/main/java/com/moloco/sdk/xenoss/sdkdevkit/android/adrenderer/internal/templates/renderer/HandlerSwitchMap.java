/*
 * Builds a table from ContainerType ordinal positions to case numbers once, when the class loads:
 * slot 1 (MRAID) gets 1 and slot 0 (VIDEO) gets 2. Each store sits in its own catch of
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.acm.db.EnumCompanion;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.ContainerType;

public abstract class HandlerSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$ContainerType;

    static {
        // Sized from values(), so slot 2 (STATIC) is never written and keeps the default 0.
        int[] map = new int[ContainerType.values().length];
        try {
            EnumCompanion registry = ContainerType.registry;
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EnumCompanion registry = ContainerType.registry;
            map[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$ContainerType = map;
    }
}
