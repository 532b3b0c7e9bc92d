package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoritosParamsWriter implements JsonCallback {
   public final String doritosValue;
   public final String doritosV2Value;

   public DoritosParamsWriter(String doritosValue, String doritosV2Value) {
      this.doritosValue = doritosValue;
      this.doritosV2Value = doritosV2Value;
   }

   @Override
   public final void onSuccess(Object response) {
      JSONObject json = (JSONObject)response;

      try {
         JSONObject serializationSettings = JsonHelper.getOrCreateObject("", json);
         serializationSettings.put("doritos", this.doritosValue);
         serializationSettings.put("doritos_v2", this.doritosV2Value);
      } catch (JSONException e) {
         DebugLog.logChunked("Failed putting doritos string.");
      }
   }

   @Override
   public final void onFailure(Object error) {
   }
}
