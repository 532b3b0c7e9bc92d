/*
 * Handles two kinds of ad gmsg commands, chosen by id: id 0 sets touch parameters on the target's
 * touch handler, and any other id closes the overlay shown by a web view host. Parameters arrive
 * as a string map, and target must have the type that the chosen id casts it to.
 */
package unnamed;

import java.util.Map;

public final class GmsgHandler implements EventHandler2 {
    public final int id;

    public GmsgHandler(int id) {
        this.id = id;
    }

    @Override
    public final void handle(Object target, Map params) {
        switch (this.id) {
            case 0:
                TouchParams p = (TouchParams) target;
                DefaultGmsgHandler defaultHandler = TouchDefaults.DEFAULT;
                int z;
                String str1 = (String) params.get("");
                String str2 = (String) params.get("");
                String str3 = (String) params.get("");
                try {
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // value, so any missing or bad parameter skips the update and is only logged.
                    int x = Integer.parseInt(str1);
                    int y = Integer.parseInt(str2);
                    z = Integer.parseInt(str3);

                    RequestWrapper touchTarget = p.getConfig2();
                    // Without a touch target, the parsed values are dropped silently.
                    if (touchTarget != null) {
                        touchTarget.touch.setParams(x, y, z);
                    }
                } catch (NumberFormatException e) {
                    AdsLogBase.error("Could not parse touch parameters from gmsg.");
                }
                break;
            default:
                WebViewHost host = (WebViewHost) target;
                if (host.getPageSettings() != null) {
                    ((PageSettings) host.getPageSettings()).setMode(3);
                }
                // The bridge overlay is closed first and the callback bridge is the fallback; an
                // error is logged only when both are null.
                Overlay overlay = host.getBridge();
                if (overlay != null) {
                    overlay.close();
                } else {
                    Overlay fallback = host.getCallbackBridge();
                    if (fallback != null) {
                        fallback.close();
                    } else {
                        AdsLogBase.error("A GMSG tried to close something that wasn't an overlay.");
                    }
                }
                break;
        }
    }
}
