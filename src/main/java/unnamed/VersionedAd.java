/*
 * Base for ad entries addressed by index and position within a zzbg, with subclasses deciding
 * matching and format type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzv;

public abstract class VersionedAd {
   public final int index;
   public final zzbg adConfig;
   public final int position;
   public final zzv format;

   public VersionedAd(int index, zzbg adConfig, int position) {
      this.index = index;
      this.adConfig = adConfig;
      this.position = position;
      // position must index into adConfig.d or construction throws.
      this.format = adConfig.d[position];
   }

   public abstract boolean matches(VersionedAd other);

   public abstract int getFormatType();
}
