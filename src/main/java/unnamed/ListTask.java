/*
 * Runnable that opens the editor's category-mapping sheet for the given list. Any exception is
 * logged through TaskUtils.logError instead of propagating.
 */
package unnamed;

import java.util.List;

public final class ListTask implements Runnable {
    public final ItemEditor editor;
    public final List list;

    public ListTask(ItemEditor editor, List list) {
        this.editor = editor;
        this.list = list;
    }

    @Override
    public final void run() {
        try {
            editor.showCategoryList(list);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
