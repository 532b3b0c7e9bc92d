/*
 * Builds a JSON description of an ad response for display. toJson reads five values from the
 * ResponseInfo, then renders each adapter through adapterJson and each bundle through bundleJson.
 * Missing strings and objects appear as the text "null" rather than JSON null, while a null value
 * inside a bundle becomes JSON null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The response info that a load error carries, read from the ad service's ResponseInfo: its id, the
 * mediation adapter, each adapter response and the response extras, as JSON for the error's
 * toString. A value the service cannot give (a RemoteException) is left out.
 */
public final class ResponseInfoWrapper {
    /**
     * May be a proxy, in which case every getter call crosses to the service and can fail on its
     * own.
     */
    public final ResponseInfo info;

    public ResponseInfoWrapper(ResponseInfo info) {
        this.info = info;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        String responseId = null;
        String adapterClassName = null;
        List adapterResponses = null;
        ResponseInfoParcelable loaded = null;
        Bundle extras = null;
        // Each getter sits in its own try, so one failing call leaves only that value missing.
        try {
            responseId = info.getResponseId();
        } catch (RemoteException e) {
        }
        try {
            adapterClassName = info.getMediationAdapterClassName();
        } catch (RemoteException e) {
        }
        try {
            adapterResponses = info.getAdapterResponses();
        } catch (RemoteException e) {
        }
        try {
            loaded = info.getLoadedAdapterResponseInfo();
        } catch (RemoteException e) {
        }
        try {
            extras = info.getResponseExtras();
        } catch (RemoteException e) {
        }
        // A missing id is written as the string "null", so the key is always present.
        json.put("Response ID", responseId == null ? "null" : responseId);
        json.put("Mediation Adapter Class Name", adapterClassName == null ? "null" : adapterClassName);
        JSONArray responses = new JSONArray();
        // When the list could not be read, the key still appears with an empty array.
        if (adapterResponses != null) {
            for (Object response : adapterResponses) {
                // Each element is cast to ResponseInfoParcelable before it is rendered.
                responses.put(adapterJson((ResponseInfoParcelable) response));
            }
        }
        json.put("Adapter Responses", responses);
        json.put("Loaded Adapter Response", loaded == null ? "null" : adapterJson(loaded));
        // Missing extras give an empty object rather than "null", which keeps the value's type the
        // same.
        json.put("Response Extras", extras == null ? new JSONObject() : bundleJson(extras));
        return json;
    }

    /** One adapter's answer: which adapter, how long it took, its ad source and its error if any. */
    public static JSONObject adapterJson(ResponseInfoParcelable response) throws JSONException {
        JSONObject json = new JSONObject();
        // org.json's put with a null value removes the key, so a null adapter class name leaves
        // "Adapter" out instead of writing "null".
        json.put("Adapter", response.adapterClassName);
        json.put("Latency", response.elapsedMillis);
        json.put("Ad Source Name", response.sourceName == null ? "null" : response.sourceName);
        json.put("Ad Source ID", response.sourceId == null ? "null" : response.sourceId);
        json.put("Ad Source Instance Name", response.instanceName == null ? "null" : response.instanceName);
        json.put("Ad Source Instance ID", response.instanceId == null ? "null" : response.instanceId);
        json.put("Credentials", response.credentials == null ? new JSONObject() : bundleJson(response.credentials));
        ResponseInfoParcel error = response.responseInfo;
        // A present error is rendered through its own toError and toJson forms.
        json.put("Ad Error", error == null ? "null" : error.toError().toJson());
        return json;
    }

    public static JSONObject bundleJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        // Every value is stored as its toString text. For example, an int 3 under "count" becomes
        // {"count":"3"}, and a nested bundle becomes its string form.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value == null ? JSONObject.NULL : value.toString());
        }
        return json;
    }
}
