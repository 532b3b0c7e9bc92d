package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutines' default dispatcher ("Dispatchers.Default", SettingsDefaults.defaultStyle) in the
 * tree's coroutine types: launchCoroutine and the image requests add it to a context that has no
 * interceptor. Its blocks run on kotlinx.coroutines' own default scheduler.
 */
public final class DefaultScheduler extends TaskDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
    }

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
