/*
 * Runnable that releases each entry in the channel cache state's sparse array, passing null to
 * release, and then empties the array.
 */
package unnamed;

import android.util.SparseArray;

public final class ClearEntriesTask implements Runnable {
    public final ChannelCache.State state;

    public ClearEntriesTask(ChannelCache.State state) {
        this.state = state;
    }

    @Override
    public final void run() {
        SparseArray<Dispatcher.Entry> entries = this.state.entries;
        int size = entries.size();

        for (int i = 0; i < size; ++i) {
            entries.valueAt(i).release(null);
        }

        // The array is cleared only after the loop, so no entry is dropped before it has been
        // released.
        entries.clear();
    }
}
