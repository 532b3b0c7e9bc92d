package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's work off the main thread: loading, saving and network tasks are handed here and
 * run one after another on a background thread; their failures are logged.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();
    public static final AppServices INSTANCE = instance;
    public static final ActivityNavigator navigator = Analytics.navigator;
    /** The store of the catalog items' states (hidden, favourite, progress): the navigator. */
    public static final ActivityNavigator vodStore = navigator;
    /** The VOD library the catalog's loads, searches and rows go through: the navigator. */
    public static final ActivityNavigator loaders = navigator;
    /** The channel lists (Analytics.channelManager). */
    public static final ChannelListManager channelListManager = Analytics.channelManager;
    /** When set, an action that needs premium is refused without the notice; nothing sets it. */
    public static boolean suppressPremiumNotice;
    /** The keys kept while the app runs, some dropped once it was away past its timeout (SwitchFunction5 8). */
    public static final VariableStore variables = new VariableStore();
    /** The current session (Analytics.session) as SwitchFunction5 kind 12 reads it. */
    public static final Analytics.Session settings = Analytics.session;
    /** When set, every provider type is labelled with the generic settings_provider text (ProviderConfig.getLabel); nothing sets it. */
    public static boolean enabled;
    public static final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "app-services");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppServices() {
    }

    private static Runnable guarded(Action<?> task) {
        return () -> {
            try {
                task.invoke();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        };
    }

    /** The services of this process (there is one set). */
    public static AppServices current() {
        return INSTANCE;
    }

    /**
     * Stops what the services run before they are started again: the queued background work is
     * dropped (the executor itself is shared and stays).
     */
    public static void stop(AppServices services) {
        if (executor instanceof java.util.concurrent.ThreadPoolExecutor) {
            ((java.util.concurrent.ThreadPoolExecutor) executor).getQueue().clear();
        }
    }

    /** Runs {@code task} in the background. */
    public static Future<?> dispatch(AppServices services, Action<?> task) {
        return executor.submit(guarded(task));
    }

    public static Future<?> launch(AppServices services, Action<?> task) {
        return dispatch(services, task);
    }

    public static Future<?> runAsync(AppServices services, Action<?> task) {
        return dispatch(services, task);
    }

    public static Future<?> submit(AppServices services, Action<?> task) {
        return dispatch(services, task);
    }

    /** Runs {@code task} in the background after {@code delayMs}. */
    public static void schedule(long delayMs, Action<?> task) {
        executor.schedule(guarded(task), Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
    }

    /** Runs {@code task} on the main thread after {@code delayMs}. */
    public static void postDelayed(long delayMs, Action<?> task) {
        mainHandler.postDelayed(guarded(task), Math.max(0L, delayMs));
    }
}
