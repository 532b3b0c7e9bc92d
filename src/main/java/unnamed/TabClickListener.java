/*
 * Click handler for one playlist tab. Clicking another tab selects it, while clicking the current
 * tab runs the load task, but only outside touch mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TabClickListener implements View.OnClickListener {
    public final PlaylistLoader.Tab tab;
    public final TextView titleView;
    public final PlaylistLoader.LoadTask listener;
    public final PlaylistLoader host;

    public TabClickListener(PlaylistLoader.Tab tab2, PlaylistLoader.LoadTask loadTask, PlaylistLoader playlistLoader, TextView textView) {
        this.tab = tab2;
        this.host = playlistLoader;
        this.titleView = textView;
        this.listener = loadTask;
    }

    @Override
    public final void onClick(View view) {
        if (this.tab != this.host.currentTab) {
            this.host.select(this.tab, null);
        } else if (!this.titleView.isInTouchMode()) {
            this.listener.execute();
        }
    }
}
