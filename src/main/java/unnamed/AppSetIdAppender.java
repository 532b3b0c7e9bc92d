/*
 * Writes an app set ID and its scope into a JSON object as "pvid" and "pvid_s" when writeBundle is
 * called; writeExtras does nothing.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdAppender implements BundleWriter {
    public final String appSetId;
    public final int scope;

    public AppSetIdAppender(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeExtras(Object obj) {
    }

    @Override
    public final void writeBundle(Object obj) {
        JSONObject json = (JSONObject) obj;
        String pvid = this.appSetId;
        // Both keys are skipped together: an empty or null ID, or a scope of -1, writes neither.
        if (!TextUtils.isEmpty(pvid) && this.scope != -1) {
            try {
                JSONObject device = JsonHelpers.childOf("", json);
                device.put("pvid", pvid);
                device.put("pvid_s", this.scope);
            } catch (JSONException e) {
                DebugLog.logThrowable("Failed putting gms core app set ID info.", e);
            }
        }
    }
}
