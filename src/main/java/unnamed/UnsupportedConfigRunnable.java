package unnamed;

import android.app.Activity;
import android.widget.Toast;

import appnovatica.stbp.R;

/**
 * Posted by ConfigLoadTask when a decoded provider config names a provider type this build does
 * not know (ProviderRegistry.lookupType gives none): tells the user on the activity that asked.
 */
public final class UnsupportedConfigRunnable implements Runnable {
    public final Activity activity;

    public UnsupportedConfigRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, R.string.unsupported_config, Toast.LENGTH_LONG).show();
    }
}
