/*
 * Builds a data-store client from a proto data store configuration. It picks an extension
 * registry, wraps the configured schema and that registry in a MessageSerializer, and passes the
 * serializer to the zzui constructor along with the name, the converted URI, the executor, the
 * settings, the configured handler and a new SessionProvider.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzuw;

import java.util.concurrent.Executor;

public final class ApiClientFactory extends zzuw {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    @Override
    public final zzui b(ProtoDataStoreConfig protoDataStoreConfig, String name, Executor executor, zzru settings) {
        zzadf registry;
        // With the flag set, the registry comes from zzadf.a(); otherwise the static zzadf.c is
        // used.
        if (protoDataStoreConfig.useGeneratedExtensionRegistry) {
            registry = zzadf.a();
        } else {
            zzadf emptyRegistry = zzadf.b;
            int state = ExtensionRegistryState.value;
            registry = zzadf.c;
        }
        zzafc schema = protoDataStoreConfig.schema;
        MessageSerializer serializer = new MessageSerializer(schema, registry);
        return new zzui(name, UriConverter.convert(protoDataStoreConfig.uri), serializer, executor, settings, protoDataStoreConfig.handler, new SessionProvider());
    }

    @Override
    public final void a() {
    }
}
