/*
 * Encodes per-source log drop statistics as two fields, logSource and logEventDropped, each tagged
 * with a protobuf field number. The descriptors are built once in the static block and shared by
 * every encode call, which adds both values of the stats object to the given context.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder
{
    public static final LogEventEncoder INSTANCE;
    public static final EncoderField logSourceDescriptor;
    public static final EncoderField logEventDroppedDescriptor;

    static
    {
        INSTANCE = new LogEventEncoder();
        // Field numbers 1 and 2 decide how each value is identified on the wire, so renumbering
        // them changes the encoded form.
        HashMap map = LogFormatter.mapOf(ProtobufField.class, new ProtobufTag(1));
        logSourceDescriptor = new EncoderField("logSource", LogFormatter.unmodifiable(map));
        HashMap map2 = LogFormatter.mapOf(ProtobufField.class, new ProtobufTag(2));
        logEventDroppedDescriptor = new EncoderField("logEventDropped", LogFormatter.unmodifiable(map2));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException
    {
        LogSourceStats stats = (LogSourceStats)value;
        EncoderContext context = (EncoderContext)encoder;
        context.add(LogEventEncoder.logSourceDescriptor, stats.logSource);
        context.add(LogEventEncoder.logEventDroppedDescriptor, stats.logEventDropped);
    }
}
