/*
 * Writes one payload into a target chosen by type. Type 0 puts an Integer into a BundleHolder's
 * bundle, and any other type puts a List, joined with commas, into a JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentParamWriter implements BundleWriter {

    public final int type;
    public final Object payload;

    public ExperimentParamWriter(int type, Object obj) {
        this.type = type;
        this.payload = obj;
    }

    private final void onSuccess(Object object) {}
    private final void onError(Object object) {}

    @Override
    public final void writeExtras(Object object) {
        int type = this.type;
    }

    @Override
    public final void writeBundle(Object o) {
        // The argument's class must match the type, BundleHolder for 0 and JSONObject otherwise,
        // or the cast throws.
        switch (this.type) {
            case 0: {
                Integer n = (Integer) this.payload;
                BundleHolder bundleHolder = (BundleHolder) o;
                if (n != null) {
                    // The count is capped at 20, so a payload of 35 is stored as 20; a null
                    // payload writes nothing.
                    bundleHolder.bundle.putInt("", Math.min(n, 20));
                }
                return;
            }
            default: {
                JSONObject jSONObject = (JSONObject) o;
                List list = (List) this.payload;
                try {
                    // A list holding 3 and 7 is stored as the string "3,7"; a JSONException is
                    // logged rather than thrown.
                    jSONObject.put("", TextUtils.join(",", list));
                } catch (JSONException e) {
                    DebugLog.logChunked("Failed putting experiment ids.");
                }
                return;
            }
        }
    }
}
