/*
 * Adapts an EventData payload to EventWrapper, exposing its name, keyed values and a ParamsAdapter
 * built from the config.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class TransactionWrapper extends EventWrapper {
   public final EventData payload;
   public final ParamsAdapter adapter;

   public TransactionWrapper(EventData payload, ParamsConfig config) {
      super(8);
      this.payload = payload;
      this.adapter = new ParamsAdapter(config);
   }

   @Override
   public final String getName() {
      return this.payload.name;
   }

   @Override
   public final ParamsSource getParamsSource() {
      return this.adapter;
   }

   @Override
   public final boolean hasTransactionId() {
      Object params = this.payload.params;
      boolean hasId = false;
      // Answers by the params' type: null gives false, a Map uses containsKey, a JSONObject uses
      // has, and any other type calls Errors.unsupportedType and returns false if that returns. A
      // key present with a null value still counts.
      if (params == null) {
         return false;
      } else {
         if (params instanceof Map) {
            return ((Map)params).containsKey("transactionId");
         } else {
            if (params instanceof JSONObject) {
               hasId = ((JSONObject)params).has("transactionId");
            } else {
               Errors.unsupportedType();
            }

            return hasId;
         }
      }
   }

   @Override
   public final Object getValue(String key) {
      return this.payload.get(key);
   }
}
