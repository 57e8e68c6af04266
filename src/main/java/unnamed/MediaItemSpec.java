/*
 * Value object describing a media item: URI, MIME type normalized on entry, variants, language,
 * stream list and duration in microseconds. equals and hashCode cover the same fields, so two
 * specs built from equal inputs compare and hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaItemSpec {
    public final Uri uri;
    public final String title;
    public final List variants;
    public final String language;
    public final ImmutableList streams;
    public final long durationUs;

    static {
        int keyIndex = 0;
        LogFormatter.intsOf(keyIndex++, keyIndex++, keyIndex++, keyIndex++, keyIndex++);
        ProviderUtil2.intToString(5);
        ProviderUtil2.intToString(6);
        ProviderUtil2.intToString(7);
    }

    /**
     * streams must hold only non-null SubtitleConfig elements; a null throws NullPointerException
     * at getClass and any other type throws ClassCastException.
     */
    public MediaItemSpec(Uri uri, String title, NodeUtils nodeUtils, List variants, String language, ImmutableList streams, long durationUs) {
        this.uri = uri;
        // Stored normalized, so inputs that normalize to the same MIME type compare equal.
        this.title = MimeTypes.normalizeMimeType(title);
        this.variants = variants;
        this.language = language;
        this.streams = streams;

        ImmutableListBuilder builder = ImmutableList.builder();
        for (int idx = 0; idx < streams.size(); idx++) {
            SubtitleConfig spec = (SubtitleConfig) streams.get(idx);
            spec.getClass();
            builder.add(new SubtitleConfig());
        }
        builder.build();

        this.durationUs = durationUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof MediaItemSpec) {
            MediaItemSpec that = (MediaItemSpec) o;
            // The durationUs comparison boxes both sides to Long, so it compares values and not
            // references.
            return uri.equals(that.uri) &&
                    ProviderUtil2.areEqual(title, that.title) &&
                    ProviderUtil2.areEqual(null, null) &&
                    variants.equals(that.variants) &&
                    ProviderUtil2.areEqual(language, that.language) &&
                    streams.equals(that.streams) &&
                    Long.valueOf(durationUs).equals(that.durationUs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        // 29791 = 31^3 accounts for the two absent fields hashed as zero
        result = 29791 * result + variants.hashCode();
        result = 31 * result + (language == null ? 0 : language.hashCode());
        result = 31 * result + streams.hashCode();
        // The product is promoted to long before durationUs is added and then cut to its low 32
        // bits: result 1 with durationUs 5 gives 961 + 5 = 966.
        return (int) (result * 31 * 31L + durationUs);
    }
}
