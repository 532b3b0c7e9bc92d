package unnamed;

/**
 * The coroutines' main dispatcher ("Dispatchers.Main"): the dispatcher that MainThreadScheduler
 * builds on the main looper, made once on first use.
 */
public final class MainDispatchers {
    public static final MainDispatcherBase instance = new MainThreadScheduler().getNativeAd();

    private MainDispatchers() {
    }
}
