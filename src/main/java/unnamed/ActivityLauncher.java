package unnamed;

import android.app.Activity;

/**
 * What SwitchingCallback's kind 1 hands a typed text to: launch it from the activity, telling the
 * listener. Nothing in the tree creates that kind yet, so nothing implements this.
 */
public interface ActivityLauncher {
    void launch(Activity activity, String text, LaunchListener listener);
}
