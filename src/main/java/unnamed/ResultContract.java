/*
 * Contract for launching an Intent and turning the returned code and Intent into an output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {

    public abstract android.content.Intent createIntent(Object obj);

    public abstract O parseResult(int i, android.content.Intent intent);

    public ResultContract.SynchronousResult<O> getSynchronousResult(android.content.Context context, I obj) {
        // There is no synchronous result by default; subclasses may override this to supply one.
        return null;
    }

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T t) {
            value = t;
        }
    }

}
