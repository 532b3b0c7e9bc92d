package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's internals: the SDK's request settings state, holding the last settings
 * JSON received and whether test mode is on.
 */
public class TestModeSetter {
    public JSONObject json;
    public boolean testModeEnabled;

    public synchronized void setTestModeEnabled(boolean enabled) {
        this.testModeEnabled = enabled;
    }
}
