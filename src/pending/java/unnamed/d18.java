/*
 * Handles an event by hiding the ad view's overlay (visibility 8, GONE) and clearing the f flag on
 * a.c.
 */
package unnamed;

import java.util.Map;

public final class d18 implements ow6 {
    public final e18 a;

    public d18(e18 a) {
        this.a = a;
    }

    @Override
    public final void a(Object obj, Map map) {
        AdWebView view = (AdWebView) obj;
        q7a.e("Hiding native ads overlay.");
        view.q().setVisibility(8);
        this.a.c.f = false;
    }
}
