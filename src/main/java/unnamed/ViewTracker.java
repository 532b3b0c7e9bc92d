package unnamed;

import android.view.View;

/** Stand-in for the ad SDK's internals: starts tracking the visibility of an ad's view. */
public interface ViewTracker {
    void track(View view);
}
