/*
 * Stores a JSON result on a TestModeSetter when one arrives and a store flag allows it.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultListener implements JsonCallback {
    public final TestModeSetter target;

    public JsonResultListener(TestModeSetter testModeSetter) {
        this.target = testModeSetter;
    }

    @Override
    public final void onResult(JSONObject result) {
        // A null result, or a false flag, leaves the setter's current json untouched.
        if (result != null && ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.STORE_JSON_RESULT)).booleanValue()) {
            TestModeSetter testModeSetter = this.target;
            // The write is made under the setter's own monitor, so readers locking the same object
            // see it.
            synchronized (testModeSetter) {
                testModeSetter.json = result;
            }
        }
    }
}
