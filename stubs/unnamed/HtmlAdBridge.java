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

    /** Told when an ad's page has loaded (the SDK calls it; no page loads here). */
    public interface PageListener {
        void onHtmlLoaded(String s, int v, String s1, boolean b);
    }

    /** Sends one message to the ad's page. */
    public interface Messenger {
        void send(Map message);
    }
}
