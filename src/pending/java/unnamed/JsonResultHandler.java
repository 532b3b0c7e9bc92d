package unnamed;

import org.json.JSONObject;

public final class JsonResultHandler implements BundleWriter {
    @Override
    public final void onError(Object obj) {
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
