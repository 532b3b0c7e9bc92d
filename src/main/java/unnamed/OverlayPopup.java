/*
 * Popup contract: show, dismiss, query visibility and expose its track ListView.
 */
package unnamed;

import android.widget.ListView;

public interface OverlayPopup {
    void dismiss();

    ListView getTrack();

    boolean isShowing();

    void show();
}
