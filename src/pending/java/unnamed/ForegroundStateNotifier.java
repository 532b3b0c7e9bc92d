/*
 * Relays a foreground flag to the sessions in ez8.c.a and reports whether any session in ez8.c.b
 * has a view with window focus. For a state change, kz8.a is called with "setState" and
 * "foregrounded" or "backgrounded". One shared INSTANCE is exposed.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class ForegroundStateNotifier extends gz8 {
    public static final ForegroundStateNotifier INSTANCE = new ForegroundStateNotifier();

    @Override
    public final void a(boolean foreground) {
        Iterator it = Collections.unmodifiableCollection(ez8.c.a).iterator();
        while (it.hasNext()) {
            rz8 bridge = ((py8) it.next()).d;
            // Sessions whose bridge reference in b is cleared are skipped, so only those still
            // holding it get the state call.
            if (bridge.b.get() != null) {
                String str = true != foreground ? "backgrounded" : "foregrounded";
                kz8.a(bridge.a(), "setState", str, bridge.a);
            }
        }
    }

    @Override
    public final boolean b() {
        Iterator it = Collections.unmodifiableCollection(ez8.c.b).iterator();
        while (it.hasNext()) {
            py8 session = (py8) it.next();
            View view = (View) session.c.get();
            // Returns true on the first session whose view is still present and has window focus.
            // It returns false when none does or when the collection is empty.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
