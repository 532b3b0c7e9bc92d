package unnamed;

import android.content.Context;

public final class SessionFactory implements Provider2 {
    public final MemoProvider contextProvider;
    public final MemoProvider clockProvider;
    public final ClockHolder2 settingsProvider;
    public final Provider2 storageProvider;
    public final MemoProvider clientProvider;

    public SessionFactory(ContextProvider2 contextProvider, TimeSourceProvider clockProvider, ClockHolder2 settingsProvider, Provider2 storageProvider, EventProvider clientProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object create() {
        Context context = ((ContextProvider2) this.contextProvider).get();
        VersionInfo clock = ((TimeSourceProvider) this.clockProvider).get();
        ClockSource settings = this.settingsProvider.get();
        WebViewHost storage = (WebViewHost) this.storageProvider.create();
        return new SessionImpl(context, clock, settings, storage, (TrackingClient) this.clientProvider.create());
    }
}
