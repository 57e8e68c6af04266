/*
 * Serializes boolean arrays element by element through a shared primitive-array serializer base.
 * The base class calls these hooks: collectionSize and writeContent when encoding, and empty,
 * toBuilder and readElement when decoding into a BooleanArrayBuilder. The builder carries a buffer
 * and a write position that readElement advances by one for each decoded element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    /**
     * Single shared serializer, built in the static block around
     * BooleanElementSerializer.INSTANCE.
     */
    public static final BooleanArraySerializer instance;

    static {
        BooleanCompanion.INSTANCE.getClass();
        instance = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);
    }

    public BooleanArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        // A null array fails with a NullPointerException at getClass rather than later.
        boolean[] array = (boolean[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object obj) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        builder.getClass();
        boolean value = compositeDecoder.decodeBooleanElement(descriptor, index);
        // The capacity check runs before the write at the old position, and position then points
        // past the new element. For example, position 3 stores at buffer[3] and leaves position at
        // 4.
        Checks.ensureCapacityDefault(builder);
        boolean[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        array.getClass();
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        // The builder takes the existing array as its buffer with position at its end, so decoded
        // elements are added after the current contents.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(Encoder3 encoder3, Object obj, int size) {
        boolean[] array = (boolean[]) obj;
        encoder3.getClass();
        array.getClass();
        // Only the first size entries are encoded, so size must not exceed array.length.
        for (int i = 0; i < size; i = (i + 1) ^ 0) {
            encoder3.encodeBooleanElement(descriptor, i, array[i]);
        }
    }
}
