/*
 * Forwards a player's visibility change to a web view bridge as an "onAdVisibilityChanged" event.
 * The event map holds one entry, isVisible, set to "1" when visible and "0" otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class VisibilityBridge implements ShowHideListener {
    public final WebViewHost jsBridge;

    public VisibilityBridge(final WebViewHost jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public final void onVisibilityChanged(final PlayerEventInfo playerEventInfo) {
        final HashMap<String, String> map = new HashMap<>();
        final String s = "isVisible";
        String s2;
        if (playerEventInfo.visible) {
            s2 = "1";
        } else {
            s2 = "0";
        }
        map.put(s, s2);
        this.jsBridge.dispatchEvent("onAdVisibilityChanged", map);
    }
}
