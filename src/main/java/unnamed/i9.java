package unnamed;

import android.content.Intent;

/**
 * A result contract (androidx's ActivityResultContract, its unused context argument dropped): the
 * intent that asks for a result, made from the input, and the output read from the result.
 */
public abstract class i9 {
    public abstract Intent createIntent(Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
