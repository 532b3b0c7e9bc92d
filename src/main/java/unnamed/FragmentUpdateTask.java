/*
 * Applies a prepared list and two maps to a PlaybackFragment when run, typically after being
 * posted. It stages the values in the fragment's pending fields, then applies them, refreshes with
 * the current state, notifies and finishes the update, in that order.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class FragmentUpdateTask implements Runnable {
    public final PlaybackFragment fragment;
    public final List list;
    public final HashMap firstMap;
    public final HashMap secondMap;

    public FragmentUpdateTask(PlaybackFragment fragment, List list, HashMap firstMap, HashMap secondMap) {
        this.fragment = fragment;
        this.list = list;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    @Override
    public final void run() {
        PlaybackFragment frag = this.fragment;
        try {
            // By the time this runs, the fragment may be detached or may have lost its view; in
            // that case nothing happens.
            if (frag.isAdded() && frag.rootView != null) {
                frag.pendingList = this.list;
                frag.pendingMap = this.firstMap;
                frag.pendingSecondMap = this.secondMap;
                frag.applyPending();
                frag.refresh(frag.currentState);
                PlaybackFragment.notifyUpdated(frag);
                frag.finishUpdate();
            }
        } catch (Exception ex) {
            // Any exception is logged and swallowed, so it never escapes run.
            TaskUtils.logError(ex, null);
        }
    }
}
