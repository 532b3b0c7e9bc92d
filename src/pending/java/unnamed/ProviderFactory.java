/*
 * Each get() call builds one new object, and the constructor chosen fixes which kind. The
 * eighteen-argument form sets kind to -1, and get() builds an AppController from every stored
 * provider. The three-argument forms set kind to 0, 1 or 2, and get() hands off to getByKind. Each
 * form fills only its own fields and leaves the rest null, so a field means something only
 * together with the kind that set it. The shared contextProvider, primary and secondary slots
 * change meaning with kind, and getByKind casts them back to the types that kind's constructor
 * stored.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A factory of the component graphs. Built with the eighteen repositories it makes the app
 * controller; built with a kind (0 to 2) it makes the session service, the native ad loader or
 * the caching signal provider.
 */
public final class ProviderFactory implements Provider2 {
    /**
     * The eighteen repository-style providers are set only by the app-controller constructor and
     * are null in the other three forms; get() reads each one once per call.
     */
    public final EventProvider channelRepositoryProvider;
    public final EventProvider streamRepositoryProvider;
    public final MemoProvider epgRepositoryProvider;
    public final EventProvider recordingRepositoryProvider;
    public final MemoProvider favoriteRepositoryProvider;
    public final MemoProvider executorProvider;
    public final EventProvider playlistRepositoryProvider;
    public final EventProvider mediaRepositoryProvider;
    public final EventProvider preferenceStoreProvider;
    public final EventProvider imageLoaderProvider;
    public final MemoProvider accountStoreProvider;
    public final EventProvider searchRepositoryProvider;
    public final MemoProvider localParserProvider;
    public final MemoProvider syncSchedulerProvider;
    public final MemoProvider reminderSchedulerProvider;
    public final EventProvider timeshiftRepositoryProvider;
    public final EventProvider archiveRepositoryProvider;
    public final EventProvider controllerStateProvider;
    /**
     * Supplies the Context in forms 0 and 1, but in form 2 it holds the ServiceConfig provider; it
     * is null in form -1.
     */
    public final EventProvider contextProvider;
    /**
     * Holds a TimeSourceProvider in forms 0 and 1 and an InstanceFactory in form 2; getByKind
     * casts it by kind, so storing any other node type makes get() throw ClassCastException.
     */
    public final ProviderNode primary;
    /**
     * Holds a SignalsHolder in form 0, an OptionalValue in form 1 and an EventProvider for the
     * tracking client in form 2.
     */
    public final ProviderNode secondary;
    /**
     * Set once per constructor to -1, 0, 1 or 2, so the branch get() takes never changes for an
     * instance.
     */
    public final int kind;

    /**
     * The parameters follow the order of AppController's constructor in get(). Two same-typed
     * providers swapped here would still compile but would feed the wrong dependency.
     */
    public ProviderFactory(EventProvider channelRepositoryProvider, EventProvider streamRepositoryProvider, EventProvider epgRepositoryProvider, EventProvider recordingRepositoryProvider, EventProvider favoriteRepositoryProvider, EventProvider executorProvider, EventProvider playlistRepositoryProvider, EventProvider mediaRepositoryProvider, EventProvider preferenceStoreProvider, EventProvider imageLoaderProvider, EventProvider accountStoreProvider, EventProvider searchRepositoryProvider, EventProvider localParserProvider, EventProvider syncSchedulerProvider, EventProvider reminderSchedulerProvider, EventProvider timeshiftRepositoryProvider, EventProvider archiveRepositoryProvider, EventProvider controllerStateProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.streamRepositoryProvider = streamRepositoryProvider;
        this.epgRepositoryProvider = epgRepositoryProvider;
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.executorProvider = executorProvider;
        this.playlistRepositoryProvider = playlistRepositoryProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.localParserProvider = localParserProvider;
        this.syncSchedulerProvider = syncSchedulerProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.timeshiftRepositoryProvider = timeshiftRepositoryProvider;
        this.archiveRepositoryProvider = archiveRepositoryProvider;
        this.controllerStateProvider = controllerStateProvider;
        // A negative kind keeps get() on the AppController path, because getByKind is entered only
        // when kind is zero or more.
        this.kind = -1;
        this.contextProvider = null;
        this.primary = null;
        this.secondary = null;
    }

    public ProviderFactory(EventProvider contextProvider, TimeSourceProvider controllerProvider, SignalsHolder settingsLoader) {
        this.channelRepositoryProvider = null;
        this.streamRepositoryProvider = null;
        this.epgRepositoryProvider = null;
        this.recordingRepositoryProvider = null;
        this.favoriteRepositoryProvider = null;
        this.executorProvider = null;
        this.playlistRepositoryProvider = null;
        this.mediaRepositoryProvider = null;
        this.preferenceStoreProvider = null;
        this.imageLoaderProvider = null;
        this.accountStoreProvider = null;
        this.searchRepositoryProvider = null;
        this.localParserProvider = null;
        this.syncSchedulerProvider = null;
        this.reminderSchedulerProvider = null;
        this.timeshiftRepositoryProvider = null;
        this.archiveRepositoryProvider = null;
        this.controllerStateProvider = null;
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.primary = controllerProvider;
        this.secondary = settingsLoader;
    }

    /**
     * Kind 1: secondary is assigned before primary here, which has no effect because the fields
     * are independent finals.
     */
    public ProviderFactory(EventProvider contextProvider, OptionalValue baseComponentSupplier, TimeSourceProvider engineFactory) {
        this.channelRepositoryProvider = null;
        this.streamRepositoryProvider = null;
        this.epgRepositoryProvider = null;
        this.recordingRepositoryProvider = null;
        this.favoriteRepositoryProvider = null;
        this.executorProvider = null;
        this.playlistRepositoryProvider = null;
        this.mediaRepositoryProvider = null;
        this.preferenceStoreProvider = null;
        this.imageLoaderProvider = null;
        this.accountStoreProvider = null;
        this.searchRepositoryProvider = null;
        this.localParserProvider = null;
        this.syncSchedulerProvider = null;
        this.reminderSchedulerProvider = null;
        this.timeshiftRepositoryProvider = null;
        this.archiveRepositoryProvider = null;
        this.controllerStateProvider = null;
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.secondary = baseComponentSupplier;
        this.primary = engineFactory;
    }

    /**
     * Kind 2 reuses contextProvider for the config provider, so in this form it does not yield a
     * Context.
     */
    public ProviderFactory(final InstanceFactory taskFactoryProvider, EventProvider configProvider, EventProvider clientProvider) {
        this.channelRepositoryProvider = null;
        this.streamRepositoryProvider = null;
        this.epgRepositoryProvider = null;
        this.recordingRepositoryProvider = null;
        this.favoriteRepositoryProvider = null;
        this.executorProvider = null;
        this.playlistRepositoryProvider = null;
        this.mediaRepositoryProvider = null;
        this.preferenceStoreProvider = null;
        this.imageLoaderProvider = null;
        this.accountStoreProvider = null;
        this.searchRepositoryProvider = null;
        this.localParserProvider = null;
        this.syncSchedulerProvider = null;
        this.reminderSchedulerProvider = null;
        this.timeshiftRepositoryProvider = null;
        this.archiveRepositoryProvider = null;
        this.controllerStateProvider = null;
        this.kind = 2;
        this.primary = taskFactoryProvider;
        this.contextProvider = configProvider;
        this.secondary = clientProvider;
    }

    /**
     * Calls get() on each needed provider afresh on every call and returns a new object each time;
     * whether dependencies are shared depends on those providers.
     */
    @Override
    public final Object get() {
        if (this.kind >= 0) {
            return getByKind();
        }
        // The providers are queried one at a time in parameter order. A provider returning the
        // wrong type fails its cast here, before AppController is constructed.
        ChannelRepository channelRepository = (ChannelRepository) this.channelRepositoryProvider.get();
        StreamRepository streamRepository = (StreamRepository) this.streamRepositoryProvider.get();
        EpgRepository epgRepository = (EpgRepository) this.epgRepositoryProvider.get();
        RecordingRepository recordingRepository = (RecordingRepository) this.recordingRepositoryProvider.get();
        FavoriteRepository favoriteRepository = (FavoriteRepository) this.favoriteRepositoryProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        PlaylistRepository playlistRepository = (PlaylistRepository) this.playlistRepositoryProvider.get();
        MediaRepository mediaRepository = (MediaRepository) this.mediaRepositoryProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.preferenceStoreProvider.get();
        ImageLoader imageLoader = (ImageLoader) this.imageLoaderProvider.get();
        AccountStore accountStore = (AccountStore) this.accountStoreProvider.get();
        SearchRepository searchRepository = (SearchRepository) this.searchRepositoryProvider.get();
        LocalParser localParser = (LocalParser) this.localParserProvider.get();
        SyncScheduler syncScheduler = (SyncScheduler) this.syncSchedulerProvider.get();
        ReminderScheduler reminderScheduler = (ReminderScheduler) this.reminderSchedulerProvider.get();
        TimeshiftRepository timeshiftRepository = (TimeshiftRepository) this.timeshiftRepositoryProvider.get();
        ArchiveRepository archiveRepository = (ArchiveRepository) this.archiveRepositoryProvider.get();
        ControllerState controllerState = (ControllerState) this.controllerStateProvider.get();
        return new AppController(channelRepository, streamRepository, epgRepository, recordingRepository, favoriteRepository, executor, playlistRepository, mediaRepository, preferenceStore, imageLoader, accountStore, searchRepository, localParser, syncScheduler, reminderScheduler, timeshiftRepository, archiveRepository, controllerState);
    }

    /**
     * Copies the three shared slots into locals and casts them according to kind: for example,
     * kind 1 reads secondary as an OptionalValue and primary as a TimeSourceProvider.
     */
    private Object getByKind() {
        int kind = this.kind;
        ProviderNode secondary = this.secondary;
        EventProvider contextProvider = this.contextProvider;
        ProviderNode primary = this.primary;
        switch (kind) {
            case 0:
                // Kind 0: the time source and the signals holder are each asked to provide()
                // exactly once per build.
                return new SessionService((Context) contextProvider.get(), ((TimeSourceProvider) primary).provide(), ((SignalsHolder) secondary).provide());
            case 1:
                // Kind 1 reads OptionalValue's value field directly; a null value is passed on as
                // a null BaseComponent, since casting null does not throw.
                return new RtbNativeAdLoader((Context) contextProvider.get(), (BaseComponent) ((OptionalValue) secondary).value, ((TimeSourceProvider) primary).provide());
            // No constructor sets a kind above 2, so the default branch serves only kind 2.
            default:
                TaskFactory taskFactory = ((InstanceFactory) primary).get();
                ServiceConfig config = (ServiceConfig) contextProvider.get();
                // The fixed default TaskExecutor is used rather than an injected one, and it goes
                // through TinkKeyHelper.requireReturn before CachingProvider receives it.
                TaskExecutor executor = TaskExecutors.DEFAULT;
                TinkKeyHelper.requireReturn(executor);
                TrackingClient client = (TrackingClient) ((EventProvider) secondary).get();
                // CACHE_TTL is read from TimeFlags on each build, so a changed flag affects only
                // providers built afterwards.
                return new CachingProvider(taskFactory, (Long) TimeFlags.CACHE_TTL.get(), config, executor, client);
        }
    }
}
