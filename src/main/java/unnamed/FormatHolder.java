/*
 * Pairs a format value with the DispatchHelper it belongs to; both fields are fixed at
 * construction.
 */
package unnamed;

public final class FormatHolder {

    public final androidx.media3.common.b format;
    public final DispatchHelper source;

    public FormatHolder(DispatchHelper source, androidx.media3.common.b format) {
        this.format = format;
        this.source = source;
    }
}
