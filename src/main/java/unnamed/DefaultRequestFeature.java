/*
 * Stores a configuration function. At class load it creates a companion and a plugin key named
 * DefaultRequest, whose type descriptor pairs the class reference with a reflected type reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestFeature {

    public static final DeferredComponentPlugin Companion;

    public final Function1 configure;

    public static final PluginKey plugin;

    static {
        DeferredComponentPlugin deferredComponentPlugin = new DeferredComponentPlugin(0);
        Companion = deferredComponentPlugin;
        // The class reference is taken outside the try, so only the type lookup is allowed to
        // fail.
        ClassRef kotlinClass = ReflectionUtils.classOf(DefaultRequestFeature.class);
        TypeRef kotlinType = null;
        try {
            kotlinType = ReflectionUtils.typeOf(DefaultRequestFeature.class);
        } catch (Throwable unused) {
            // the type lookup may fail; the key is then built without a type
        }
        // kotlinType is null here when the lookup above threw.
        plugin = new PluginKey("DefaultRequest", new TypeDescriptor(kotlinClass, kotlinType));
    }

    public DefaultRequestFeature(Function1 configure) {
        this.configure = configure;
    }
}
