package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceFactory {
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
    }

    @Override
    public final Object get() {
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
}
