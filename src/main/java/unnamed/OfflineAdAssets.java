/*
 * Immutable value holding an optional advertiser name, a required image URL and an optional icon,
 * with equals, hashCode and toString over all three. imageUrl is rejected when null, while name
 * and icon may be null and are compared null-safely.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
   public final Drawable icon;
   public final String advertiserName;
   public final String imageUrl;

   public OfflineAdAssets(String advertiserName, String imageUrl, Drawable icon) {
      this.advertiserName = advertiserName;
      // A null imageUrl throws NullPointerException, which lets equals, hashCode and toString use
      // it without null checks.
      if (imageUrl != null) {
         this.imageUrl = imageUrl;
         this.icon = icon;
      } else {
         throw new NullPointerException("Null imageUrl");
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return true;
      } else if(other instanceof OfflineAdAssets) {
         OfflineAdAssets assets = (OfflineAdAssets)other;
         String ownName = this.advertiserName;
         String otherName = assets.advertiserName;
         // Names match when both are null or equal, URLs must be equal, and icons follow the same
         // null-or-equal rule.
         if((ownName != null && ownName.equals(otherName) || otherName == null && this.advertiserName == null) && this.imageUrl.equals(assets.imageUrl)) {
            Drawable otherIcon = assets.icon;
            Drawable ownIcon = this.icon;
            if(ownIcon != null && ownIcon.equals(otherIcon) || otherIcon == null && this.icon == null) {
               return result;
            }
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      String name = this.advertiserName;
      int hash;
      if(name == null) {
         hash = 0;
      } else {
         hash = name.hashCode();
      }

      // Each field's hash is folded in by xor and multiplication by 1000003, with a null field
      // counting as 0; multiplication overflow simply wraps.
      hash = (hash ^ 1000003) * 1000003;
      String url = this.imageUrl;
      int urlHash = url.hashCode();
      Drawable drawable = this.icon;
      int iconHash;
      if(drawable == null) {
         iconHash = 0;
      } else {
         iconHash = drawable.hashCode();
      }

      return (hash ^ urlHash) * 1000003 ^ iconHash;
   }

   @Override
   public final String toString() {
      String iconText = String.valueOf(this.icon);
      String name = this.advertiserName;
      // Sizes the builder exactly: 42 is the 31 characters of "OfflineAdAssets{advertiserName="
      // plus the 11 of ", imageUrl=", 7 is ", icon=", and 1 is "}". String.valueOf gives "null",
      // length 4, matching what append writes for a null name or icon.
      StringBuilder builder = new StringBuilder(this.imageUrl.length() + (String.valueOf(name).length() + 42) + 7 + iconText.length() + 1);
      builder.append("OfflineAdAssets{advertiserName=");
      builder.append(name);
      builder.append(", imageUrl=");
      builder.append(this.imageUrl);
      builder.append(", icon=");
      builder.append(iconText);
      builder.append("}");
      return builder.toString();
   }
}
