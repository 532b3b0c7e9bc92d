/*
 * Runnable that writes a one-line summary of a list and then the list's items through a
 * PlaylistLoader. Any exception from either write is logged and swallowed, so the thread running
 * the task carries on.
 */
package unnamed;

import java.util.List;

public final class ListFlushTask implements Runnable {
    public final PlaylistLoader writer;
    public final List items;

    public ListFlushTask(PlaylistLoader writer, List items) {
        this.writer = writer;
        this.items = items;
    }

    @Override
    public void run() {
        List items = this.items;
        PlaylistLoader writer = this.writer;
        try {
            // Items are joined with "; " and no prefix or suffix. The limit is -1, so nothing is
            // truncated and the "..." marker is never added.
            writer.writeSummary(kotlin.collections.CollectionsKt.joinToString(items, "; ", "", "", -1, "...", null));
            writer.writeItems(items, false);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
