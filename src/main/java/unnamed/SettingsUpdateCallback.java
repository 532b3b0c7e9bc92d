/*
 * Applies one setting from a result map to its target; type chooses both the key that is read and
 * the type the target is cast to.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class SettingsUpdateCallback implements ParamHandler {

    public final int type;
    public final Object target;

    public SettingsUpdateCallback(int i2, Object obj) {
        this.type = i2;
        this.target = obj;
    }

    @Override
    public final void onResult(HashMap hashMap) {
        switch (this.type) {
            case 0:
                // A missing key reaches parseBoolean as null and sets the opt-out to false.
                boolean parseBoolean = Boolean.parseBoolean((String) hashMap.get("content_vertical_opted_out"));
                ((ConsentSetter) this.target).setContentVerticalOptedOut(parseBoolean);
                break;
            default:
                String str = (String) hashMap.get("test_mode_enabled");
                // A missing or empty value leaves the target untouched; otherwise only the exact,
                // case-sensitive "true" enables test mode.
                if (!TextUtils.isEmpty(str)) {
                    ((TestModeSetter) this.target).setTestModeEnabled(str.equals("true"));
                }
                break;
        }
    }
}
