package unnamed;

import java.util.HashMap;

/**
 * A stand-in for the ad SDK's handler of one named event's parameters (the SDK is not rebuilt
 * here): MultiRoleHolder hands it an event's top-level JSON keys flattened to strings, and
 * SettingsUpdateCallback reads them. The two name the one call differently: onParams is onResult.
 */
public interface ParamHandler {
    void onResult(HashMap params);

    default void onParams(HashMap params) {
        onResult(params);
    }
}
