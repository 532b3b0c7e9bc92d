package unnamed;

import android.view.View;

/**
 * The log button of a loading dialog (kind 12, ContentLoader): switches between the load's
 * summary and its log. The log is filled again from its first line and the buttons are rebuilt,
 * so the button's label follows the mode.
 */
public final class LogToggleAction implements Action<UnitObject> {
    public final int kind;
    public final ContentLoader loader;

    public LogToggleAction(int kind, ContentLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final UnitObject invoke() {
        ContentLoader loader = this.loader;
        loader.summaryMode = !loader.summaryMode;
        loader.upperScroll.setVisibility(loader.summaryMode ? View.GONE : View.VISIBLE);
        loader.logScroll.setVisibility(loader.summaryMode ? View.VISIBLE : View.GONE);
        loader.logLineCount = -1;
        loader.lastReadyState = null;
        loader.refreshContent();
        return UnitObject.instance;
    }
}
