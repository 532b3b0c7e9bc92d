package unnamed;

import android.content.Intent;

/**
 * A result contract (as androidx's, its unused context argument dropped): the
 * intent that asks for a result, made from the input, and the output read from the result.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
