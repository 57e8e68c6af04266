/*
 * Creates engines that share one initialized loader. The constructor makes sure the loader has
 * finished initializing with the given arguments. createEngine builds the first engine directly
 * and spawns each later engine from the first one's native handle. Every engine is kept in engines
 * and gets a listener bound to this group.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.List;

public final class EngineGroup {
    public EngineGroup(Context context, String[] args) {
        EngineLoader loader = (EngineLoader) EngineInjector.instance().loader;
        // Initialization is started and then waited for only when the loader has not run yet;
        // otherwise args are ignored.
        if (!loader.initialized) {
            loader.startInitialization(context.getApplicationContext());
            loader.ensureInitializationComplete(context.getApplicationContext(), args);
            return;
        }

    }

    /**
     * The engine at index 0 is the one later engines spawn from, so it must still be attached when
     * more are created.
     */
    public final ArrayList engines = new ArrayList();

    public final EngineInstance createEngine(EngineOptions options) {
        Context context = (Context) options.context;
        EntrypointSpec entrypoint = (EntrypointSpec) options.entrypoint;
        String initialRoute = (String) options.initialRoute;
        List entrypointArgs = (List) options.entrypointArgs;
        io.flutter.plugin.platform.c platformViews = new io.flutter.plugin.platform.c();
        boolean autoRegisterPlugins = options.autoRegisterPlugins;
        boolean waitForRestorationData = options.waitForRestorationData;
        // With no explicit entrypoint, the default is function main in the loader's bundle path,
        // which needs an initialized loader.
        if (entrypoint == null) {
            EngineLoader loader = (EngineLoader) EngineInjector.instance().loader;
            if (!loader.initialized) {
                DispatchHelper.throwAssertion("DartEntrypoints can only be created once a FlutterEngine is created.");
                return null;
            } else {
                entrypoint = new EntrypointSpec((String) loader.appInfo.bundlePath, "main");
            }
        }

        ArrayList engines = this.engines;
        EngineInstance engine;
        if (engines.size() == 0) {
            engine = new EngineInstance(context, null, platformViews, null, autoRegisterPlugins, waitForRestorationData);
            // The route is sent before the entrypoint runs, so the first engine starts on that
            // route.
            if (initialRoute != null) {
                ((ChannelInvoker) engine.navigationChannel.channel).invokeMethod("setInitialRoute", initialRoute, null);
            }

            engine.dartExecutor.executeDartEntrypoint(entrypoint, entrypointArgs);
        } else {
            EngineInstance firstEngine = (EngineInstance) engines.get(0);
            boolean attached;
            // Spawning needs the first engine's native side to be attached; if it is detached,
            // createEngine fails with an error.
            if (firstEngine.jni.isAttached()) {
                attached = true;
            } else {
                attached = false;
            }

            if (!attached) {
                DispatchHelper.throwIllegalStateMessage("Spawn can only be called on a fully constructed FlutterEngine");
                return null;
            }

            // A spawned engine gets the route and the arguments through spawn instead of through
            // the navigation channel.
            FlutterJNI jni = firstEngine.jni.spawn(entrypoint.functionName, entrypoint.libraryPath, initialRoute, entrypointArgs, EngineInstance.engineId);
            engine = new EngineInstance(context, jni, platformViews, null, autoRegisterPlugins, waitForRestorationData);
        }

        engines.add(engine);
        engine.lifecycleListeners.add(new EngineRemovalListener(this, engine));
        return engine;
    }
}
