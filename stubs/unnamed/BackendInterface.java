package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's report pinger type (ServiceProvider4 builds a Backend as one): the
 * parameters that go with every report of the SDK (sdk, OS, device, app, version).
 */
public abstract class BackendInterface {
    public final HashMap<String, String> params = new HashMap<>();
}
