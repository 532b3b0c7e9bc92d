package unnamed;

import android.view.View;

/**
 * A screen of the app's UI: its content view while it is built, and whether it is shown now
 * (ActionTask6 kind 2 asks both; meaning read from the shape only).
 */
public class BaseScreen {
    /** the screen's content view; null until it is built */
    public View content;
    /** the screen is shown */
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
