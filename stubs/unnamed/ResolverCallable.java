package unnamed;

import android.content.ContentResolver;
import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's internals: the task ContentResolverSignals submits to read its signal
 * (kind 1) from the app's ContentResolver. No ad signal is gathered here: it answers the empty,
 * unavailable signal, as ContentResolverSignals does when its flag is off.
 */
public final class ResolverCallable implements Callable<SignalResult> {
    public final int kind;
    public final ContentResolver resolver;

    public ResolverCallable(int kind, ContentResolver resolver) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public SignalResult call() {
        return new SignalResult(null, false);
    }
}
