package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's builder of a signal source's configuration (SignalProvider's, from the
 * app's context and the SDK's version), whose keys are the SDK's own and not rebuilt here: the
 * configuration is an empty JSON object.
 */
public final class SignalFactory {
    private SignalFactory() {
    }

    public static JSONObject createConfig(Context context, VersionInfo versionInfo) {
        return new JSONObject();
    }

    /** The signal source this factory stands for (ServiceFactory kind 4): one with an empty signal. */
    public SignalSource create() {
        return new ContextSignalSource(null, null);
    }
}
