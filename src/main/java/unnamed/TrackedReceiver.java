package unnamed;

import android.content.BroadcastReceiver;

/** A screen-state receiver that ScreenStateMonitor keeps in its map (with its filter) instead of registering it. */
public abstract class TrackedReceiver extends BroadcastReceiver {
}
