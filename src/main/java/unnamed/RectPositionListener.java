/*
 * Forwards each position change to the host's input handler, passing only the left and top edges
 * of the new bounds.
 */
package unnamed;

import android.graphics.Rect;

public final class RectPositionListener implements PositionListener {
    
    public final WebViewHost host;
    
    public RectPositionListener(WebViewHost host) {
        this.host = host;
    }
    
    @Override public final void onPositionChanged(PositionInfo pi) {
        InputHandler qg = host.getInputHandler();
        Rect bounds = pi.bounds;
        qg.setPosition(bounds.left, bounds.top);
    }
    
}
