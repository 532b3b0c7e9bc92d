package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's services, made once: the scheduler, the channel repository, the TV guide, the
 * settings, the providers and the channel lists (each under the names that the callers read),
 * and the ways to run a task on the main thread or in the background.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    /** The current session: what ref holds while one is open (PlayerLambda kind 11, SettingsOption kind 21 read it). */
    public static final Session session = new Session();

    public static final class Session {
        public final java.util.concurrent.atomic.AtomicReference<Object> ref = new java.util.concurrent.atomic.AtomicReference<>();

        public boolean isActive() {
            return this.ref.get() != null;
        }

        /** The same test under the name SwitchFunction5 kind 12 reads (AppServices.settings). */
        public boolean isEnabled() {
            return isActive();
        }
    }
    public static final Analytics instance = INSTANCE, executor = INSTANCE;
    public static final Analytics companion = INSTANCE;
    public static final Analytics Companion = INSTANCE;

    public static final DelayedExecutor scheduler = new DelayedExecutor();
    public static final ChannelRepository channelRepository = new ChannelRepository();
    public static final ChannelRepository repository = channelRepository;
    public static final TeleguideManager teleguide = new TeleguideManager();
    public static final TeleguideManager teleguideManager = teleguide;
    public static final TeleguideManager manager = teleguide;
    /** keeps the guide loaded for the channel list */
    public static final GuideManager guide = new GuideManager(teleguide);
    public static final SettingsApplier settings = new SettingsApplier();
    public static final SettingsApplier settingsApplier = settings;
    public static final ProviderRegistry providers = new ProviderRegistry();
    /** The providers shown, as they stand now (a view of ProviderRegistry.visibleProviders). */
    public static final java.util.List<ProviderRegistry.ProviderEntry> entries = new java.util.AbstractList<ProviderRegistry.ProviderEntry>() {
        @Override
        public ProviderRegistry.ProviderEntry get(int index) {
            return ProviderRegistry.visibleProviders.get(index);
        }

        @Override
        public int size() {
            return ProviderRegistry.visibleProviders.size();
        }
    };
    public static final ActivityNavigator navigator = new ActivityNavigator(), activityNavigator = navigator, favorites = navigator, vodService = navigator, history = navigator, channels = navigator, vodSource = navigator, vodFavorites = navigator;
    public static final ChannelListManager channelManager = new ChannelListManager();
    public static final ChannelListManager channelList = channelManager;
    /** The VOD items' episode sources (SwitchFunction). */
    public static final EpisodeSource sources = EpisodeSource.INSTANCE;
    public static final ChannelListManager channelListManager = channelManager;
    public static final ChannelListManager listManager = channelManager;
    /** DeferredValueTask's name for the channel list (note.collect lists its channels). */
    public static final ChannelListManager note = channelManager;
    public static final ChannelListManager channelStore = channelManager, store = channelManager, state = channelManager, appContext = channelManager;

    /** The analytics setting (Prefs.analyticsEnabled) as SettingsApplier last applied it. */
    public static boolean enabled;

    /** The stats setting (Prefs.collectStats) as RecommendationLambda last read it. */
    public static volatile boolean collectStats;
    /**
     * Flags that the readers test and nothing in the app sets, so each keeps false: forceReload
     * (EpgLoader: a load forced without a refresh interval is skipped), safeMode (Channel: no
     * provider title in the channel's name), compact (ProviderEntry: no provider name),
     * layoutSuspended (StudioActivity: the players are not laid out).
     */
    public static volatile boolean forceReload, safeMode, compact, layoutSuspended;

    /** The TV guide's programme store; made when the app starts. */
    public static volatile EpgRepository epgStore;
    /** The same services under the names that the guide, VOD and channel-list callers read. */
    public static final TeleguideManager guideSource = teleguide;
    /** The channel selection that the lists share. */
    public static final SelectionState selection = SelectionState.INSTANCE;
    public static final ActivityNavigator catalog = navigator, resolver = navigator, reporter = navigator, service = navigator;
    public static final ChannelListManager channelSource = channelManager, categorySource = channelManager,
            channelData = channelManager, source = channelManager;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean started;
    /** Set when the start-up finds a changed build (checksum or application class): settings sync is refused. */
    /** The app's switched-on flags, by index (a ToggleRequest switches one on). */
    public static final java.util.BitSet flags = new java.util.BitSet();
    public static volatile boolean disabled;
    /** Set when the build's signature does not match its version codes: settings sync is refused. */
    public static volatile boolean restricted;

    /** The integrity check of the signature failed. */
    public static void restrict() {
        restricted = true;
    }

    /** The integrity check of the build failed. */
    public static void markTampered() {
        disabled = true;
    }

    /** A screen that analytics records are made for, by its name. Records stay on this machine. */
    public static final class Screen {
        public final String name;

        public Screen(String name) {
            this.name = name;
        }
    }

    /** An analytics record made on a screen; its callback, if any, is handed the screen and the record. */
    public static class Event {
        public final String name;
        public BiAction<Screen, Event, KotlinUnit> callback;

        public Event(String name, BiAction<Screen, Event, KotlinUnit> callback) {
            this.name = name;
            this.callback = callback;
        }
    }

    /** A record that follows its screen's state: its callback runs again when the main menu's state changes. */
    public static class Tracker extends Event {
        public Tracker(String name, BiAction<Screen, Event, KotlinUnit> callback) {
            super(name, callback);
        }
    }

    /** The records kept for the screens, each with the screen it belongs to. */
    public final java.util.List<KotlinPair<Screen, Event>> handlers = new java.util.ArrayList<>();

    private Analytics() {
    }

    /** Hands the services to the lifecycle, so that they start and stop with the app; once. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        epgStore = new EpgRepository(studio.daldefen.ottnavigator.BaseApplication.instance);
        LifecycleDispatcher.register(settings);
        LifecycleDispatcher.register(channelRepository);
        LifecycleDispatcher.register(teleguide);
        // The archive's programme index (ProgrammeCache): its folder, its rebuild (or the last run's, if recent) when a guide or
        // list load ends, and the home rows' refresh when it changes.
        ProgrammeCache.cacheDir = studio.daldefen.ottnavigator.BaseApplication.instance.getFilesDir();
        LifecycleDispatcher.register(new FileCacheCallback());
        ProgrammeCache.invalidationListeners.add(new SizedFactory(0));
        channelManager.onStart();
    }

    /** When the last heartbeat ran (ms, ahead by TaskUtils.retryDelay); 0 before the first. */
    public static volatile long lastHeartbeat;

    /** A heartbeat (a remote command code, SwitchTask5 kind 10): notes when it ran. */
    public static void heartbeat() {
        lastHeartbeat = System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /** Runs a heartbeat after delayMs (the command SwitchTask5 kind 10 draws an 18-22 minute delay for). */
    public static void scheduleHeartbeat(long delayMs) {
        schedule(delayMs, () -> {
            heartbeat();
            return UnitObject.instance;
        });
    }

    /** Loads the app's sources again (a remote command): the library's groups and the channel lists. */
    public static void restart(Analytics analytics) {
        navigator.refresh();
        channelManager.scheduleRefresh();
    }

    /** Runs the task on the main thread (at once when called there). */
    public static void dispatch(Analytics analytics, final KtFunction0 task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
            return;
        }
        post(analytics, task);
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void post(Analytics analytics, final KtFunction0 task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.invoke();
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        });
    }

    /** Runs the task on the main thread after delayMs milliseconds. */
    public static void postDelayed(long delayMs, final KtFunction0 task) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    task.invoke();
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        }, delayMs);
    }

    /** The same as postDelayed, under the names that other callers use. */
    public static void schedule(long delayMs, KtFunction0 task) {
        postDelayed(delayMs, task);
    }

    /** Runs the task on the main thread, as post does (DispatchTask10 kind 9). */
    public static void track(Analytics analytics, KtFunction0 task) {
        post(analytics, task);
    }

    public static void track(long delayMs, KtFunction0 task) {
        postDelayed(delayMs, task);
    }

    /** Runs the task in the background. */
    public static void execute(Analytics analytics, KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void runAsync(Analytics analytics, KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void launch(Analytics analytics, KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void submit(Analytics analytics, KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    /**
     * Runs action on each item of the sequence, at most parallelism at a time, and returns once
     * all are done; an item's failure is logged and the others still run.
     */
    public static void runBatch(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 action, int parallelism) {
        java.util.Iterator iterator = sequence.iterator();
        if (parallelism <= 1) {
            while (iterator.hasNext()) {
                try {
                    action.invoke(iterator.next());
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
            return;
        }
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(parallelism);
        java.util.ArrayList<java.util.concurrent.Future<?>> running = new java.util.ArrayList<>();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            running.add(pool.submit(() -> action.invoke(item)));
        }
        pool.shutdown();
        for (java.util.concurrent.Future<?> future : running) {
            try {
                future.get();
            } catch (java.util.concurrent.ExecutionException e) {
                Throwable cause = e.getCause();
                TaskUtils.logError(cause instanceof Exception ? (Exception) cause : e, null);
            } catch (InterruptedException e) {
                pool.shutdownNow();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The channels that a channel search put aside (their names did not match) get a second look,
     * one after another, through filter (SeenKeyFilter: the title of the programme on now); it
     * answers 2 once a newer search started or the search's handler asked to stop, and the look
     * ends there.
     */
    public static void processDeferred(java.util.List<Channel> channels, kotlin.jvm.functions.Function1 filter) {
        for (Channel channel : channels) {
            if (Integer.valueOf(2).equals(filter.invoke(channel))) {
                return;
            }
        }
    }

    public static void report(Exception e) {
        TaskUtils.logError(e, null);
    }

    /** Whether the media library is loading (a provider switched on starts it; one not available clears it). */
    public static final LoadingState loadingState = new LoadingState();

    public static final class LoadingState {
        public volatile boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isLoading() {
            return loading;
        }
    }

    /** Whether the app runs as the kids' app (ActionDispatcher7 kind 4): the stored kids mode. */
    public boolean isKidsApp() {
        return PrefKeys.kidsMode.getBool(true);
    }
}
