/*
 * Holds TaskHolder entries in a public list and cancels the tasks of every entry whose view is the
 * given one; iteration walks the live list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryRegistry implements Iterable {

    public final ArrayList entries = new ArrayList();

    public boolean removeByType(final ChannelPlayerView holder) {
        final ArrayList targets = new ArrayList();
        for (final Object entry : entries) {
            final TaskHolder item = (TaskHolder) entry;
            if (item.view == holder)
                targets.add(item);
        }
        // Matches are compared by identity and gathered before any cancel call, so the list is not
        // walked while cancelling; with no match it returns false.
        if (!(!targets.isEmpty()))
            return false;
        for (final Object target : targets) {
            ((TaskHolder) target).task.cancel(null);
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }
}
