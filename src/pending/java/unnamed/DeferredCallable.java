/*
 * Wraps a call to run later with a stored context. When kind is 0, call() treats target as a
 * RequestWrapper and runs its handler; otherwise it treats target as a Request and executes it.
 * Either way it returns whatever that call returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class DeferredCallable implements Callable {

    public final int kind;
    public final Object target;
    public final Context context;

    public DeferredCallable(Object target, Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Context context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((RequestWrapper) target).handler.handle(context);
            default:
                return ((Request) target).execute(context);
        }
    }
}
