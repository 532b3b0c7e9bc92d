package unnamed;

import android.app.Activity;

/** A command run on an activity (SwitchAction kind 2 runs it on the activity it is handed). */
public interface ActivityCommand {
    void execute(Activity activity);
}
