/*
 * Connects an ad request to a remote adapter. request passes the options' ServiceRequest, the
 * request body as a string and the holder's listener to the adapter's binder. read builds an
 * AdComponent from a RequestContext, a ContextSetFactory and a BatchedLogRequest, registers an
 * adapter listener on it, points the holder's delegating listener at its emitters, and returns the
 * created ad.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceConnector implements StreamHandler {

    public final Context context;
    public final BaseRequestHandler factory;
    public final Executor executor;

    public ServiceConnector(Context context, BaseRequestHandler factory, AdExecutor executor) {
        this.context = context;
        this.factory = factory;
        this.executor = executor;
    }

    @Override
    public final Object read(ResultPair resultPair, ClockSource clockSource, AdCallbackHolder holder) throws WrappedFailureException, AdLoadException {
        RequestContext requestContext = new RequestContext(resultPair, clockSource, holder.adapterId);
        ContextSetFactory contextSetFactory = new ContextSetFactory(new CallbackAdapter(holder), null);
        BatchedLogRequest logRequest = new BatchedLogRequest(clockSource.requestTag);
        AdComponent component = this.factory.create(requestContext, contextSetFactory, logRequest);
        ((ListenerRegistry) component.listenerSource.get()).addListener(new ListenerAdapter((RemoteAdapter) holder.adapter), this.executor);
        DelegatingAdListener delegatingListener = (DelegatingAdListener) holder.listener;
        // The delegate is set before createAd, so any event raised during creation already reaches
        // these emitters; the metadata emitter comes from the component's parent.
        delegatingListener.setDelegate(new StubCallbacks((ClickEmitter) component.clickEmitter.get(), (ImpressionEmitter) component.impressionEmitter.get(), (OpenEmitter) component.openEmitter.get(), (CloseEmitter) component.closeEmitter.get(), (LeaveEmitter) component.leaveEmitter.get(), (MetadataEmitter) component.parent.metadataEmitter.get(), (RewardEmitter) component.rewardEmitter.get(), (VideoEmitter) component.videoEmitter.get(), (LoadedEmitter) component.loadedEmitter.get(), (FailureEmitter) component.failureEmitter.get()));
        return component.createAd();
    }

    @Override
    public final void request(ResultPair resultPair, ClockSource clockSource, AdCallbackHolder holder) throws WrappedFailureException {
        RemoteAdapter adapter = (RemoteAdapter) holder.adapter;
        AdRequestOptions options = (AdRequestOptions) resultPair.source.options;
        String body = clockSource.requestBody.toString();
        Context context = this.context;
        PlaybackCallback callback = (PlaybackCallback) holder.listener;
        ServiceRequest serviceRequest = options.request;
        try {
            adapter.binder.requestAd(new RemoteObjectHandle<>(context), serviceRequest, body, callback);
        } catch (Throwable e) {
            throw new WrappedFailureException(e);
        }
    }
}
