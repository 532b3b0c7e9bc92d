package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * The archive's screen of loaded airings: a click on an item (ActionClickListener kind 0) opens the
 * item's airing list over host, the activity it is shown in; the airing picked plays there
 * (SuccessCallback kind 1). Nothing in the tree builds one yet.
 */
public class ArchiveScreen implements Refreshable {
    public final Activity host;
    /** The loaded airings; clicks are ignored while it is null. */
    public State state;

    public ArchiveScreen(Activity host) {
        this.host = host;
    }

    /** Whether the activity is still there to show the list in. */
    public boolean alive() {
        return !host.isFinishing() && !host.isDestroyed();
    }

    /** The list found nothing (DispatchingLambda kind 2): the index is read again, the items kept. */
    @Override
    public void refresh() {
        State current = state;
        ArchiveIndex snapshot = ProgrammeCache.buildSnapshot();
        state = current == null || snapshot == null ? null : new State(snapshot, current.positions);
    }

    /** The archive index the items come from, and each item (by identity) to its airing's id there. */
    public static final class State {
        public final ArchiveIndex items;
        public final Map<Object, Integer> positions;

        public State(ArchiveIndex items, Map<Object, Integer> positions) {
            this.items = items;
            this.positions = positions;
        }
    }
}
