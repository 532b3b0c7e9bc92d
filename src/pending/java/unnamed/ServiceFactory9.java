/*
 * Builds a new ActionHandler on every get from seven injected sources. Context and config are read
 * directly from OptionalValue holders. Executor, client info, recorder, reporter and tracker come
 * from providers queried each time. A fresh TokenGenerator is made for every handler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory9 implements Provider2 {
    public final OptionalValue contextProvider;
    public final DependencyProvider2 executorProvider;
    public final OptionalValue configProvider;
    /**
     * Supplies the ClientInfo, despite the field name.
     */
    public final DependencyProvider2 executorProvider2;
    /**
     * Supplies the EventRecorder, despite the field name.
     */
    public final EventProvider progressDialogProvider;
    public final EventProvider reporterProvider;
    public final EventProvider provider;

    public ServiceFactory9(OptionalValue contextProvider, EventProvider executorProvider, OptionalValue configProvider, OptionalValue clientInfoProvider, EventProvider recorderProvider, EventProvider reporterProvider, EventProvider trackerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.executorProvider2 = clientInfoProvider;
        this.progressDialogProvider = recorderProvider;
        this.reporterProvider = reporterProvider;
        this.provider = trackerProvider;
    }

    @Override
    public final Object get() {
        // Read from the holder's value field without a get call, unlike the providers below.
        Context context = (Context) this.contextProvider.value;
        Executor executor = (Executor) this.executorProvider.get();
        AdRequestConfig config = (AdRequestConfig) this.configProvider.value;
        ClientInfo clientInfo = (ClientInfo) this.executorProvider2.get();
        EventRecorder recorder = (EventRecorder) this.progressDialogProvider.get();
        EventReporter reporter = (EventReporter) this.reporterProvider.get();
        // Not shared; each ActionHandler gets its own TokenGenerator.
        TokenGenerator tokenGenerator = new TokenGenerator();
        RequestTracker tracker = (RequestTracker) this.provider.get();
        return new ActionHandler(context, executor, config, clientInfo, recorder, reporter, tokenGenerator, tracker);
    }
}
