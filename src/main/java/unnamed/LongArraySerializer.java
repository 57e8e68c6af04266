/*
 * Serializes long arrays element by element through the element serializer held in b. Decoding
 * appends each value to a growable LongArrayBuffer. Encoding writes the first given number of
 * elements by index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer c;

    static {
        LongCompanionObject.a.getClass();
        c = new LongArraySerializer(LongSerializers.INSTANCE);
    }

    public LongArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Object g(Object obj) {
        // The existing array becomes the buffer's storage with size set to its length, so decoded
        // values are appended after the current contents.
        long[] jArr = (long[]) obj;
        jArr.getClass();
        LongArrayBuffer longArrayBuffer = new LongArrayBuffer();
        longArrayBuffer.values = jArr;
        longArrayBuffer.size = jArr.length;
        longArrayBuffer.ensureCapacity(10);
        return longArrayBuffer;
    }

    @Override
    public final void f(CompositeDecoder decoder, int index, Object builder) {
        LongArrayBuffer longArrayBuffer = (LongArrayBuffer) builder;
        longArrayBuffer.getClass();
        // The value is read first; then the old size is used as the write slot and incremented, so
        // values land in decode order.
        long g = decoder.g(this.b, index);
        PrimitiveArrayBuilder.c(longArrayBuffer);
        long[] jArr = longArrayBuffer.values;
        int i = longArrayBuffer.size;
        longArrayBuffer.size = i + 1;
        jArr[i] = g;
    }

    @Override
    public final int d(Object obj) {
        long[] jArr = (long[]) obj;
        jArr.getClass();
        return jArr.length;
    }

    @Override
    public final Object j() {
        // An empty array stands for an array with no elements.
        return new long[0];
    }

    @Override
    public final void k(CompositeEncoder compositeEncoder, Object obj, int i) {
        long[] jArr = (long[]) obj;
        compositeEncoder.getClass();
        jArr.getClass();
        // Only the first i elements are written, where i is the count passed in, which can be
        // smaller than the array length.
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.E(this.b, i2, jArr[i2]);
        }
    }
}
