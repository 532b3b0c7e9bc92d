/*
 * Records when the app last became active. Only an inactive-to-foreground change can stamp
 * activeSince. When notifyListeners is set, each registered session's tracker then gets its own
 * copy of that date.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ActiveDateTracker implements ActiveStateListener {

    public static final ActiveDateTracker DEFAULT = new ActiveDateTracker(new Clock());

    public final Clock clock;
    public Date activeSince;
    public boolean active;
    public boolean notifyListeners;

    public ActiveDateTracker(Clock clock) {
        this.clock = clock;
    }

    @Override
    public void onActiveChanged(boolean isSessionInForeground) {
        if (!active && isSessionInForeground) {
            Date now = new Date();
            // Only move activeSince forward; an earlier current time is ignored.
            if (activeSince == null || now.after(activeSince)) {
                activeSince = now;
                if (notifyListeners) {
                    for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.instance.sessions).iterator(); iterator.hasNext();) {
                        Session session = (Session) iterator.next();
                        // A clone per session keeps any session from changing the shared date.
                        session.tracker.setActiveSince(activeSince != null ? (Date) activeSince.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so repeated foreground calls while already active do not restamp.
        active = isSessionInForeground;
    }

}
