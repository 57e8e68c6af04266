/*
 * Follows the same flow as MapMerger for zzfr maps: a non-empty second map is put into the first,
 * which may be replaced before merging, and the first is returned.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzfr;

import java.util.AbstractMap;

public final class ProtoMapMerger {
	public static final zzfr mergeFrom(Object obj1, Object obj2) {
		zzfr merged = (zzfr) obj1;
		AbstractMap other = (zzfr) obj2;
		if (!other.isEmpty()) {
			if (!merged.a) {
				merged = merged.a();
			}
			merged.c();
			if (!other.isEmpty()) {
				merged.putAll(other);
			}
		}

		return merged;
	}
}
