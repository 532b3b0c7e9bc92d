/*
 * Stores the signals from a response under a request id for later ad rendering, unless the
 * response is null or the request type is 2. When signalsJson is non-empty, its request_id field
 * becomes the key; otherwise the id given at construction keys the plain signals.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenderSignalsCallback implements SignalsCallback {
   public final AdRequestInfo2 adRequest;
   public final SignalsStore signalsStore;
   public final String requestId;
   public final int requestType;
   public RenderSignalsCallback(AdRequestInfo2 adRequest, SignalsStore signalsStore, String requestId, int requestType) {
      this.adRequest = adRequest;
      this.signalsStore = signalsStore;
      this.requestId = requestId;
      this.requestType = requestType;
   }
   @Override
   public final void onSignals(SignalsResponse response) {
      if (response != null && this.requestType != 2) {
         if (!TextUtils.isEmpty(response.signalsJson)) {
            String json = response.signalsJson;
            String fallback = null;

            String parsedRequestId;
            try {
               // optString gives an empty string for a missing field, and nothing is stored in
               // that case.
               parsedRequestId = (new JSONObject(json)).optString("request_id");
            } catch (JSONException e) {
               // A parse failure is reported and leaves the id null, so nothing is stored.
               App.instance.errorReporter.report("RenderSignals.getRequestId", e);
               parsedRequestId = fallback;
            }

            if (!TextUtils.isEmpty(parsedRequestId)) {
               this.signalsStore.store(parsedRequestId, response.signalsJson, this.adRequest);
            }
         } else {
            this.signalsStore.store(this.requestId, response.signals, this.adRequest);
         }
      }

   }
   @Override
   public final void onFailure(String message) {
   }
}
