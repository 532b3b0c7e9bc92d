package unnamed;

import android.os.Handler;

import java.util.List;

/**
 * Loads the category names of the edited provider off the main thread (ActionRunner4 kind 26),
 * ends the progress that the holder shows, then opens the category mapping list on the main queue.
 */
public final class ResultPoster implements Action {
    public final ItemEditor editor;
    public final int kind;
    public final ResultHolder holder;

    public ResultPoster(ItemEditor editor, int kind, ResultHolder holder) {
        this.editor = editor;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        try {
            List<String> names = this.editor.config.handler.getCategoryNames(new SessionState(false));
            this.holder.release();
            TaskUtils.mainHandler.getValue().post(new ListTask(this.editor, names));
        } catch (Exception e) {
            this.holder.release();
            TaskUtils.logError(e, null);
        }
        return UnitObject.instance;
    }
}
