package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Where a navigation goes (BaseActivity's navigate, MultiActionFunction 8): the screen to open and
 * the extras it is opened with.
 */
public final class Destination {
    public final Class<? extends Activity> screen;
    public final Bundle extras;

    public Destination(Class<? extends Activity> screen, Bundle extras) {
        this.screen = screen;
        this.extras = extras;
    }
}
