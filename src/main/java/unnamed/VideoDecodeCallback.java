package unnamed;

import android.app.Activity;

/**
 * The player's video-decoding callback (SettingsFunction kind 21 makes one for the player's
 * activity): it holds the activity and the caller's other arguments (defaults says which were left
 * out); the tree gives it nothing more to do.
 */
public final class VideoDecodeCallback {
    public final Activity activity;
    public final Object first;
    public final Object second;
    public final Object third;

    public VideoDecodeCallback(Activity activity, Object first, Object second, Object third, int defaults) {
        this.activity = activity;
        this.first = (defaults & 2) != 0 ? null : first;
        this.second = (defaults & 4) != 0 ? null : second;
        this.third = (defaults & 8) != 0 ? null : third;
    }
}
