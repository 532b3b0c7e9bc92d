/*
 * Adds two stored strings, under the keys doritos and doritos_v2, to a nested object taken from a
 * JSON response. A JSON error is logged rather than thrown, and the extras hook does nothing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoritosParamsWriter implements BundleWriter {
   public final String doritosValue;
   public final String doritosV2Value;

   public DoritosParamsWriter(String doritosValue, String doritosV2Value) {
      this.doritosValue = doritosValue;
      this.doritosV2Value = doritosV2Value;
   }

   @Override
   public final void writeBundle(Object response) {
      // The response must be a JSONObject; any other type throws ClassCastException here, outside
      // the try.
      JSONObject json = (JSONObject)response;

      try {
         JSONObject serializationSettings = JsonHelpers.childOf("", json);
         serializationSettings.put("doritos", this.doritosValue);
         serializationSettings.put("doritos_v2", this.doritosV2Value);
      } catch (JSONException e) {
         DebugLog.logChunked("Failed putting doritos string.");
      }
   }

   @Override
   public final void writeExtras(Object error) {
   }
}
