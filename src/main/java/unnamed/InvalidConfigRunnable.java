package unnamed;

import android.app.Activity;
import android.widget.Toast;

import appnovatica.stbp.R;

/**
 * Posted by ConfigLoadTask when a provider config text could not be decoded or held no entry:
 * tells the user on the activity that asked for it.
 */
public final class InvalidConfigRunnable implements Runnable {
    public final Activity activity;

    public InvalidConfigRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, R.string.invalid_config, Toast.LENGTH_LONG).show();
    }
}
