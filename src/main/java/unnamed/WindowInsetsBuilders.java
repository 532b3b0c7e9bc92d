/*
 * Creates a new, empty WindowInsets.Builder per call; needs API level 29.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilders{
    public static WindowInsets.Builder newBuilder(){
        return new WindowInsets.Builder();
    }
}
