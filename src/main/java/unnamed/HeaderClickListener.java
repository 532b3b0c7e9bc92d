package unnamed;

import android.view.View;

/**
 * The search panel's header, shown only in touch mode (SearchResultsPanel.ResultsHolder, kind 1):
 * a tap steps back as DPAD left does on a remote (SearchResultKeyListener: callbacks.reset()).
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultsPanel panel;

    public HeaderClickListener(int kind, SearchResultsPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.callbacks.reset();
    }
}
