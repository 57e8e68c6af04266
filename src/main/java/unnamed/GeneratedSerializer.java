/*
 * KSerializer that also reports its child serializers; type-parameter serializers default to the
 * library's empty array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer
{
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
