/*
 * Runs one of several deferred actions chosen by kind and casts target to the type that action
 * needs, so each kind must be paired with a matching target or run throws ClassCastException.
 * Kinds 0 through 6 do the following, in order: deliver a status-4 result, send analytics event
 * 1030, cancel a held task, flush a session, register a flags listener over a binder, notify a
 * session listener, and hand a loaded native ad to the listener for its template. Any other kind
 * queues a kind-10 DispatchRunnable9 on a provider's executor.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind to 1, the analytics branch of run.
     */
    public DispatchRunnable(MainThreadDispatcher target, Exception e) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        RemoteProxy proxy;
        switch (kind) {
            case 0:
                ZsResultHandler handler = (ZsResultHandler) target;
                handler.resultHandler.onResult(new ZsResultWrapper(4, null, null));
                return;
            case 1:
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
                int limit = ListenerIds.sdkInt;

                AnalyticsCollector collector = dispatcher.callback.owner.analyticsCollector;
                // Timestamps the event with the collector's own reading time before sending it
                // under event id 1030.
                collector.sendEvent(collector.generateReadingEventTime(), 1030,
                        new EventPayload(7));

                return;
            case 2:
                TaskHolder holder = (TaskHolder) target;
                TaskHandle task = holder.task;
                // A holder without a task does nothing; otherwise the task is cancelled with a
                // null argument.
                if (task != null) {
                    task.cancel(null);
                }
                return;
            case 3:
                SessionFlusher flusher = (SessionFlusher) target;
                SessionFlusher.flush(flusher);
                return;
            case 4:
                ErrorReporter errorReporter = (ErrorReporter) target;
                FlagsBinder flags = new FlagsBinder("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                TaskContext reporterConfig = errorReporter.context;
                Context context = reporterConfig.context;
                LiteSdkInfoProxy reporterSupplier;
                // Loads the remote module through DynamiteLoader and instantiates the supplier
                // class by name. A null binder ends the branch silently, and a load failure is
                // wrapped and logged as a warning rather than thrown.
                try {
                    IBinder instance = DynamiteLoader.load(context)
                            .instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                    if (instance != null) {
                        IInterface inter = instance.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                        // queryLocalInterface returns the interface only when the binder lives in
                        // this process; otherwise a proxy is built around the raw binder with that
                        // descriptor, so calls go through transact.
                        if (inter instanceof LiteSdkInfoProxy) {
                            reporterSupplier = (LiteSdkInfoProxy) inter;
                        } else {
                            reporterSupplier = new LiteSdkInfoProxy(instance, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy", 1);
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    DynamiteLoadException wrapped = new DynamiteLoadException(e);
                    AdsLogBase.logWarning("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(String.valueOf(wrapped.getMessage())));
                    return;
                }
                try {
                    // Sends the new flags binder as the only argument of transaction 1; a
                    // RemoteException is logged and swallowed.
                    Parcel parcel = reporterSupplier.obtainParcel();
                    ParcelUtil.writeBinder(parcel, flags);
                    reporterSupplier.transact(parcel, 1);
                } catch (RemoteException e) {
                    AdsLogBase.logWarning("Error calling setFlagsAccessedBeforeInitializedListener: ".concat(String.valueOf(e.getMessage())));
                }
                return;
            case 5:
                SessionHolder holder2 = (SessionHolder) target;
                holder2.session.listener.notifyChanged();
                return;
            case 6:
                InternalNativeAd nativeAd = (InternalNativeAd) target;
                AdVideoHolder builder = nativeAd.videoHolder;
                int templateId;
                try {
                    NativeComponents components = nativeAd.components;
                    // The template id picks which listener in components receives the ad. Cases 1,
                    // 2 and 7 write the ad binder into a parcel and transact it, while cases 3 and
                    // 6 call the listener object directly. A missing listener ends the branch
                    // without delivering the ad.
                    templateId = builder.getTemplateId();
                    switch (templateId) {
                        case 1:
                            RemoteProxy proxy2 = components.appInstallListener;
                            if (proxy2 != null) {
                                nativeAd.prepare();
                                AppInstallAdParcel meta = (AppInstallAdParcel) nativeAd.appInstallAdBinder.provide();
                                Parcel parcel = proxy2.obtainParcel();
                                ParcelUtil.writeBinder(parcel, meta);
                                proxy2.transact(parcel, 1);
                            }
                            return;
                        case 2:
                            proxy = components.contentListener;
                            if (proxy != null) {
                                nativeAd.prepare();
                                ContentAdParcel meta = (ContentAdParcel) nativeAd.contentAdBinder.provide();
                                Parcel parcel = proxy.obtainParcel();
                                ParcelUtil.writeBinder(parcel, meta);
                                proxy.transact(parcel, 1);
                            }
                            return;
                        case 3:
                            // Custom templates are looked up by their template id string; a null
                            // id or an id with no registered listener delivers nothing.
                            String name = builder.getCustomTemplateId();
                            AdTemplateListener listener2 = null;
                            if (name != null) {
                                listener2 = (AdTemplateListener) components.customTemplateListeners.get(name);
                            }
                            if (listener2 != null) {
                                // When the ad has an advertiser, setAdvertiser is called with a
                                // fixed name and true before the ad object is provided.
                                if (builder.getAdvertiser() != null) {
                                    nativeAd.setAdvertiser("Google", true);
                                }
                                Object meta = nativeAd.customTemplateAdBinder.provide();
                                listener2.onCustomTemplateAdLoaded((NativeCustomTemplateAdStub) meta);
                                return;
                            }
                            return;
                        case 6:
                            ICallbackService service = components.unifiedListener;
                            if (service != null) {
                                nativeAd.prepare();
                                Object obsObj = nativeAd.unifiedAdBinder.provide();
                                service.onCallback((AdInterface) obsObj);
                                return;
                            }
                            return;
                        case 7:
                            proxy = components.templateListener;
                            if (proxy != null) {
                                Object buffer = nativeAd.templateAdBinder.provide();
                                TemplateParcel buffer_tp = (TemplateParcel) buffer;
                                Parcel parcel = proxy.obtainParcel();
                                ParcelUtil.writeBinder(parcel, buffer_tp);
                                proxy.transact(parcel, 1);
                            }
                            return;
                        default:
                            // Ids 4 and 5 and any other id not listed reach this branch and are
                            // only logged.
                            AdsLogBase.logError("Wrong native template id!");
                            return;
                    }
                } catch (RemoteException e) {
                    AdsLogBase.logException("RemoteException when notifyAdLoad is called", e);
                }
                return;
            default:
                // Every kind other than 0 to 6 lands here, so target must be a CachingProvider;
                // the work is handed to its executor instead of running on this thread.
                CachingProvider provider = (CachingProvider) target;
                DispatchRunnable9 dispatchRunnable = new DispatchRunnable9(10, provider);
                provider.executor.execute(dispatchRunnable);
                return;
        }

    }
}
