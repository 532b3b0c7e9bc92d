package unnamed;

import org.json.JSONObject;

/** Sends the ad's active-view state to its page through the JS bridge (DeferredTask5 kind 3). */
public final class ActiveViewNotifier {
    /** The page bridge that takes a named JS message. */
    public interface Bridge {
        void sendJsMessage(String name, JSONObject message);
    }

    public final Bridge bridge;

    public ActiveViewNotifier(Bridge bridge) {
        this.bridge = bridge;
    }
}
