/*
 * Passes its input intent through unchanged and wraps the returned result code and data intent in
 * an ActivityResult.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(Object input) {
        return (Intent) input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
