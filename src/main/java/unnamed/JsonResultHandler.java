/*
 * BundleWriter whose writeExtras ignores its argument and whose writeBundle only casts it to
 * JSONObject, so any other type throws ClassCastException.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultHandler implements BundleWriter {
    @Override
    public final void writeExtras(Object obj) {
    }

    @Override
    public final void writeBundle(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
