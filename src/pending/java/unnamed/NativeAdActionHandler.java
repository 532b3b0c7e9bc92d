/*
 * Runs one of three web view actions chosen by kind, casting the target to WebViewHost each time.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class NativeAdActionHandler implements EventHandler2
{
    public final int kind;

    public NativeAdActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(Object webView, Map map) {
        switch (kind) {
            // Sends touch data as "nativeClickMetaReady". An empty JSON object is sent instead
            // when there is no collector or no data, so the event is always sent.
            case 0: {
                WebViewHost host = (WebViewHost) webView;
                TouchSignalCollector collector = host.getTouchSignalCollector();
                if (collector != null) {
                    JSONObject json = collector.getTouchDataJson();
                    if (json != null) {
                        host.sendEvent("nativeClickMetaReady", json);
                        return;
                    }
                }
                host.sendEvent("nativeClickMetaReady", new JSONObject());
                return;
            }
            case 1: {
                WebViewHost host = (WebViewHost) webView;
                // Only the keys matter, not their values; when both are present "stop" is applied
                // last and swipe ends up disabled.
                if (map.keySet().contains("start")) {
                    host.setSwipeEnabled(true);
                }
                if (map.keySet().contains("stop")) {
                    host.setSwipeEnabled(false);
                }
                return;
            }
            // Any kind other than 0 or 1 makes the host view visible, since 0 is View.VISIBLE.
            default: {
                WebViewHost host = (WebViewHost) webView;
                AdsLogBase.debug("Show native ad policy validator overlay.");
                host.getView().setVisibility(0);
            }
        }
    }
}
