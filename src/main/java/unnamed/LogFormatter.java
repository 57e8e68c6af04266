package unnamed;

/** Joins a log message: what the builder holds, the prefix, then the exception. */
public final class LogFormatter {
    public static String format(StringBuilder builder, String prefix, Throwable error) {
        // Appends to the caller's builder, so the builder keeps the joined text afterwards; a null
        // prefix or error appends "null".
        return builder.append(prefix).append(error).toString();
    }

    public static String formatError(StringBuilder builder, String prefix, Throwable error) {
        return format(builder, prefix, error);
    }

    public static String concat(StringBuilder builder, String prefix, Throwable error) {
        return format(builder, prefix, error);
    }
}
