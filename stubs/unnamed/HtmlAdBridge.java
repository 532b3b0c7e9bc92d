package unnamed;

import java.util.Map;

/**
 * A stand-in for the ad SDK's bridge to an HTML ad's page (the SDK is not rebuilt here, and no ad
 * page loads): ExtractorHolder posts an "htmlLoaded" message through its messenger.
 */
public final class HtmlAdBridge {
    public final Messenger messenger;

    public HtmlAdBridge(Messenger messenger) {
        this.messenger = messenger;
    }

    /** Sends one message to the ad's page. */
    public interface Messenger {
        void send(Map message);
    }
}
