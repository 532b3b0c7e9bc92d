package unnamed;

import android.view.View;

/**
 * Posted after a loading dialog's log grew (kind 2, ContentLoader): scrolls the log to its end.
 */
public final class ScrollToEndTask implements Runnable {
    public final int kind;
    public final ContentLoader loader;

    public ScrollToEndTask(int kind, ContentLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.logScroll.fullScroll(View.FOCUS_DOWN);
    }
}
