/*
 * Reports the first enabled-state change as an "openIntentAsync" event and ignores every later
 * one. The bridge must be both an OverlayController and an EventCallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class OpenIntentListener
    implements PlaybackListener4
{
    public final Map eventParams;
    public final boolean closeOnOpen;
    public final StateListener bridge;
    public final HashMap params;
    public boolean opened;
    
    public OpenIntentListener(boolean cookiesEnabled, StateListener bridge, HashMap baseMap, Map eventParams) {
        this.closeOnOpen = cookiesEnabled;
        this.bridge = bridge;
        this.params = baseMap;
        this.eventParams = eventParams;
        this.opened = false;
    }
    
    @Override
    public final void onPositionChanged(int position) {
    }
    
    @Override
    public final void onEnabledChanged(boolean enabled) {
        // The opened flag makes this run once. The given HashMap is modified in place, with the
        // event_id value mapped to the enabled state, before it is sent.
        if (!this.opened) {
            if (enabled && this.closeOnOpen) {
                ((OverlayController)this.bridge).closeOverlay();
            }
            this.opened = true;
            final String prop = (String) this.eventParams.get("event_id");
            final Boolean b = enabled;
            this.params.put(prop, b);
            ((EventCallback)this.bridge).onMapEvent("openIntentAsync", this.params);
        }
    }
}
