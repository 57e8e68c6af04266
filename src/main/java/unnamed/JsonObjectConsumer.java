/*
 * Single shared callback that casts each accepted value to JSONObject, so a value of any other
 * type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfdg;

import org.json.JSONObject;

public final class JsonObjectConsumer implements zzfdg {
   public static final JsonObjectConsumer INSTANCE = new JsonObjectConsumer();

   @Override
   public final void zza(Object value) {
      JSONObject json = (JSONObject)value;
   }
}
