package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutines' default dispatcher ("Dispatchers.Default", SettingsDefaults.defaultStyle) in the
 * tree's coroutine types: launchCoroutine and the image requests add it to a context that has no
 * interceptor. Its blocks run on kotlinx.coroutines' own scheduler; IO is the same scheduler's
 * blocking side ("Dispatchers.IO"), where an image request fetches and decodes (RequestDefaults).
 */
public final class DefaultScheduler extends TaskDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler(Dispatchers.getDefault(), "Dispatchers.Default");
    public static final DefaultScheduler IO = new DefaultScheduler(Dispatchers.getIO(), "Dispatchers.IO");

    public final CoroutineDispatcher target;
    public final String name;

    private DefaultScheduler(CoroutineDispatcher target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        target.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public String toString() {
        return name;
    }
}
