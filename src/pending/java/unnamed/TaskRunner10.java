/*
 * Runnable that switches on taskType to one of six jobs on its untyped target. The jobs are
 * completing a TimedOperation, notifying an ad listener, running a DeferredTask, dispatching a
 * RemoteAdRequestClient, sending an ads-available call through a RemoteProxy, or queuing a script
 * task for a PageScriptInjector. The target must have the type its case expects, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class TaskRunner10 implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunner10(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                TimedOperation operation = (TimedOperation) target;
                // Under the shared LOCK, the operation is completed with 15 only when its
                // startTime is not -1.
                synchronized (TimedOperation.LOCK) {
                    if (operation.startTime != -1L) {
                        operation.complete(15);
                    }
                }
                return;
            }
            case 1: {
                AdEventListener listener = ((AdListenerHolder) target).listener;
                // With no listener set, the event is dropped.
                if (listener != null) {
                    listener.notifyEvent();
                    return;
                }
                return;
            }
            case 2: {
                ((DeferredTask) target).perform();
                return;
            }
            case 3: {
                ((RemoteAdRequestClient) target).dispatch();
                return;
            }
            case 4: {
                AdsAvailabilityNotifier notifier = (AdsAvailabilityNotifier) target;
                // Holding the notifier's monitor, the call is sent only while active is true; a
                // RemoteException is logged and not rethrown.
                synchronized (notifier) {
                    if (notifier.active.get()) {
                        try {
                            RemoteProxy proxy = notifier.callback;
                            AdResponseParcel payload = notifier.payload;
                            Parcel p = proxy.newRequest();
                            ParcelUtil.writeParcelable(p, payload);
                            proxy.transactVoid(p, 1);
                        } catch (RemoteException e) {
                            AdsLogBase.warn("Failed to call onAdsAvailable");
                        }
                    }
                }
                return;
            }
            // Any taskType other than 0 to 4 lands here and treats the target as a
            // PageScriptInjector, queuing a ScriptTaskLambda on its eventSink.
            default: {
                PageScriptInjector pageScriptInjector = (PageScriptInjector) target;
                pageScriptInjector.eventSink.execute(new ScriptTaskLambda(9, pageScriptInjector));
                return;
            }
        }
    }
}
