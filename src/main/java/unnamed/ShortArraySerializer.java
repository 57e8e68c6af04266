/*
 * Serializes short[] element by element. writeContent encodes the first size values, and decoding
 * appends each value to a growable ShortArrayBuilder after making room for it. toBuilder wraps an
 * existing array so more elements can be appended, and empty gives a zero-length array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer extends ArrayElementSerializer {
    public static final ShortArraySerializer INSTANCE;

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int getSize(Object array) {
        short[] values = (short[]) array;
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        ShortArrayBuilder arrayBuilder = (ShortArrayBuilder) builder;
        arrayBuilder.getClass();
        short value = decoder.decodeShortElement(this.descriptor, index);
        Checks.ensureExtraCapacity(arrayBuilder);
        // Writes at position and then advances it, which relies on ensureExtraCapacity having run
        // first.
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        short[] values = (short[]) array;
        values.getClass();
        ShortArrayBuilder builder = new ShortArrayBuilder();
        // Assigns the array itself, not a copy, and setting position to its length marks every
        // value as filled.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object array, int size) {
        short[] values = (short[]) array;
        encoder.getClass();
        values.getClass();

        // size may be smaller than values.length; only indices below it are written.
        for (int index = 0; index < size; ++index) {
            encoder.encodeShortElement(this.descriptor, index, values[index]);
        }

    }

    static {
        ShortCompanion.INSTANCE.getClass();
        INSTANCE = new ShortArraySerializer(ShortElementSerializer.INSTANCE);
    }
}
