/*
 * Turns a bare JSON ID into the tagged object form that the IdType serializer reads, before
 * deserializing. A JSON string is tagged "string", and a primitive that longOrNull accepts is
 * tagged "int". Any non-primitive, such as an object or array, is rejected with a
 * SerializationException, as is any primitive that longOrNull returns null for.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonTransformingSerializer;

public final class IdTypeTransformer extends JsonTransformingSerializer<IdType>
{
    public static final IdTypeTransformer INSTANCE;

    static
    {
        INSTANCE = new IdTypeTransformer(IdType.Companion.serializer());
    }

    public IdTypeTransformer(KSerializer idSerializer)
    {
        super(idSerializer);
    }

    // Wraps a raw ID as {type, value}, where type is "string" or "int"
    @Override
    public final JsonElement transformDeserialize(JsonElement element)
    {
        element.getClass();
        boolean isPrimitive = element instanceof JsonPrimitive;
        String s;
        if(isPrimitive && ((JsonPrimitive)element).isString())
        {
            s = "string";
        }
        else
        {
            if(!isPrimitive || JsonElements.longOrNull((JsonPrimitive)element) == null)
            {
                throw new SerializationException("Invalid ID format");
            }

            s = "int";
        }

        // Example: input 42 becomes {"type":"int","value":42}, and input "ab" becomes
        // {"type":"string","value":"ab"}; the original element is kept unchanged as the value.
        Map map = MapsKt.mapOf(new Pair[]{new Pair<>("type", JsonElements.primitiveOf(s)), new Pair<>("value", element)});
        return new JsonObject(map);
    }
}
