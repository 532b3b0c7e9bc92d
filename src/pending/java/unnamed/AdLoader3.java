/*
 * Adapts an ad-loading component to a read/write stream interface. read builds a request context
 * from the batch, the handler and the adapter id, and asks the factory to create an app component.
 * It then wires the adapter's event listener onto the component's settings with the stored
 * executor, gives the delegating listener the component's registry delegate, and returns the index
 * table. write picks the adapter's load call by the request's type code and passes the handler's
 * extras as a JSON string.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdLoader3 implements StreamHandler {
    public final Context context;
    public final Executor executor;
    public final AdComponentFactory loader;

    public AdLoader3(Context context, Executor executor, AdComponentFactory loader) {
        this.context = context;
        this.executor = executor;
        this.loader = loader;
    }

    @Override
    public final Object read(ResultPair eventBatch, ClockSource eventHandler, AdCallbackHolder callbackHolder) throws WrappedFailureException, ih8 {
        RequestContext requestContext = new RequestContext(eventBatch, eventHandler, callbackHolder.adapterId);
        AdCallbackAction callback = new AdCallbackAction(14, callbackHolder);
        LoaderOptions options = new LoaderOptions(callback, null);
        AppComponent2 appComponent = this.loader.create(requestContext, options);
        Executor executor = this.executor;
        // Listener callbacks run on the executor given at construction. Registration happens
        // before the index table is returned, so later events reach the adapter holder.
        appComponent.getSettings().addListener(new AdapterEventListener((AdapterHolder) callbackHolder.adapter), executor);
        DelegatingAdListener delegatingListener = (DelegatingAdListener) callbackHolder.listener;
        // The callback holder's listener must be a DelegatingAdListener or this cast throws; its
        // delegate is the object supplied by the component's signals registry.
        delegatingListener.setDelegate((AdDelegate) appComponent.signalsRegistry.get());
        return appComponent.getIndexTable();
    }

    @Override
    public final void write(ResultPair eventBatch, ClockSource eventHandler, AdCallbackHolder callbackHolder) throws WrappedFailureException {
        JSONObject extras = eventHandler.extras;
        LoadListener adListener = callbackHolder.listener;
        try {
            NetworkFactory factory = (NetworkFactory) eventBatch.first.second;
            TypeCode type = factory.typeCode;
            ServiceRequest request = factory.request;
            int typeValue = type.value;
            Object instance = callbackHolder.adapter;
            Context context = this.context;
            // Type value 3 selects loadAlternateFormat; every other value, including unknown ones,
            // goes to loadDefaultFormat with the same arguments.
            if (typeValue == 3) {
                AdapterHolder adInfoHolder = (AdapterHolder) instance;
                String extrasJson = extras.toString();
                PlaybackCallback playbackCallback = (PlaybackCallback) adListener;
                try {
                    adInfoHolder.adapter.loadAlternateFormat(new BinderObjectWrapper<>(context), request, extrasJson, playbackCallback);
                } catch (Throwable t) {
                    throw new WrappedFailureException(t);
                }
            } else {
                AdapterHolder adInfoHolder = (AdapterHolder) instance;
                String extrasJson = extras.toString();
                PlaybackCallback playbackCallback = (PlaybackCallback) adListener;
                try {
                    adInfoHolder.adapter.loadDefaultFormat(new BinderObjectWrapper<>(context), request, extrasJson, playbackCallback);
                } catch (Throwable t) {
                    throw new WrappedFailureException(t);
                }
            }
        } catch (Exception ex) {
            Exception exception;
            exception = ex;
            AdsLogBase.error("Fail to load ad from adapter ".concat(String.valueOf(callbackHolder.adapterId)), exception);
        }
    }
}
