/*
 * Merges optional overrides into a StyleBundle, where an argument counts as unset when it holds
 * its sentinel. The sentinels are Integer.MIN_VALUE for metadata, sources and level, 0 for
 * overrides, null for the object fields, and zero in bits 32 to 39 for drmItems. If every set
 * argument already equals the bundle's value, the same bundle is returned. Otherwise a new bundle
 * takes each set argument and keeps the bundle's value for the rest.
 */
package unnamed;

public abstract class FormatOverrides {
    public static final int DEFAULT_INT;
    public static final long DEFAULT_MASK;

    public static final StyleBundle withOverrides(StyleBundle bundle, int metadata, int sources, long drmItems, DestValue dest, PitchValue pitch, AttributeValue ignoredAttributes, int overrides, int level, SyncValue sync) {
        if (metadata == Integer.MIN_VALUE || metadata == bundle.metadata) {
            UnitType[] types = PackedUnits.TYPES;
            // Example: if only sources is set, to 5, and bundle.sources is 5, the bundle itself is
            // returned and nothing is allocated.
            if (((drmItems & 0xff00000000L) == 0L || PackedUnits.isSame(drmItems, bundle.drmItems)) && (dest == null || dest.equals(bundle.dest))
                    && (sources == Integer.MIN_VALUE || sources == bundle.sources) && (pitch == null || pitch.equals(bundle.pitch))
                    && (ignoredAttributes == null || ignoredAttributes.equals(bundle.ignoredAttributes)) && (overrides == 0 || overrides == bundle.overrides)
                    && (level == Integer.MIN_VALUE || level == bundle.level) && (sync == null || sync.equals(bundle.sync))) {
                return bundle;
            }
        }

        UnitType[] types = PackedUnits.TYPES;
        long mergedDrmItems = (drmItems & 0xff00000000L) == 0L ? bundle.drmItems : drmItems;
        DestValue mergedDest = dest == null ? bundle.dest : dest;
        int mergedMetadata = metadata == Integer.MIN_VALUE ? bundle.metadata : metadata;
        int mergedSources = sources == Integer.MIN_VALUE ? bundle.sources : sources;
        PitchValue currentPitch = bundle.pitch;
        // Works out to pitch when it is set and bundle.pitch otherwise, like the other fields.
        PitchValue mergedPitch = currentPitch != null && pitch == null ? currentPitch : pitch;
        AttributeValue mergedAttributes = ignoredAttributes == null ? bundle.ignoredAttributes : ignoredAttributes;
        int mergedOverrides = overrides == 0 ? bundle.overrides : overrides;
        int mergedLevel = level == Integer.MIN_VALUE ? bundle.level : level;
        SyncValue mergedSync = sync == null ? bundle.sync : sync;
        return new StyleBundle(mergedMetadata, mergedSources, mergedDrmItems, mergedDest, mergedPitch, mergedAttributes, mergedOverrides, mergedLevel, mergedSync);
    }

    static {
        DEFAULT_INT = 0;
        UnitType[] types = PackedUnits.TYPES;
        DEFAULT_MASK = PackedUnits.UNSPECIFIED;
    }

}
