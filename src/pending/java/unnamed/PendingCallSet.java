/*
 * A listener set that, on flushPending, sends a ListenerEvent with code 19 through its inherited
 * dispatch.
 */
package unnamed;

import java.util.Set;

public final class PendingCallSet extends ListenerSet implements PendingFlushListener {
    @Override
    public final void flushPending() {
        ListenerEvent event = new ListenerEvent(19);
        this.dispatch(event);
    }

    public PendingCallSet(Set set) {
        super(set);
    }
}
