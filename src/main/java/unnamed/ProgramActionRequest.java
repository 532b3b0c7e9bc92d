package unnamed;

import android.app.Activity;

/**
 * A request to open the actions of one programme row (DispatchingLambda kind 7): the activity it
 * opens in and the row's item; launcher opens the programme's details dialog for its entry.
 */
public final class ProgramActionRequest {
    public static final Launcher launcher = new Launcher();

    public final Activity activity;
    public final ListItem item;

    public ProgramActionRequest(Activity activity, ListItem item) {
        this.activity = activity;
        this.item = item;
    }

    /** Opens a programme's details, as the guide does (AppPanel.Companion.show). */
    public static final class Launcher {
        public void launch(Activity activity, ProgramEntry entry, Action<?> onDismiss, Action<?> onDone) {
            AppPanel.Companion.show(activity, entry, false);
        }
    }
}
