/*
 * Serializer for String values: it writes them with encodeString, reads them back through the
 * decoder's x method, and describes itself with a kotlin.String descriptor built once when the
 * class loads.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
   public static final StringSerializer INSTANCE = new StringSerializer();
   public static final SerialDescriptorImpl descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast comes first, so a non-String value fails with ClassCastException before anything
      // is encoded.
      String text = (String)value;
      encoder.encodeString(text);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.x();
   }

   static {
      descriptor = new SerialDescriptorImpl("kotlin.String", CueType.ninth);
   }
}
