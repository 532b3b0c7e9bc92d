/*
 * Runnable that performs one of five small jobs, chosen by taskId, on a target holder using a
 * payload. The jobs are prepending a result to a pool, loading HTML into a WebView, binding a
 * context, reporting an error, and attaching a newly connected overlay service binder. Ids 0 to 3
 * have their own cases, and any other id takes the binder branch. That branch also links to binder
 * death, then drains the work that was queued while the connection was pending.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceTask implements Runnable {
    public final Object payload;
    public final int taskId;
    public final Object target;

    public ServiceTask(Object target, int i, Object payload) {
        this.taskId = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.taskId) {
            case 0: {
                HostHolder holder = (HostHolder) this.target;
                RequestContext2[] params = (RequestContext2[]) this.payload;
                // Only the first request context is used, and a null one adds nothing. The result
                // goes to the front of the pool's deque, under the pool's lock.
                RequestContext2 fetchedOut = params[0];
                if (fetchedOut != null) {
                    ObjectPool objectPool = holder.pool;
                    LoadResults obj = ResultFactory.create(fetchedOut);
                    synchronized (objectPool) {
                        objectPool.pool.addFirst(obj);
                    }
                }
                return;
            }
            case 1: {
                WebHolder webHolder = (WebHolder) this.target;
                String html = (String) this.payload;
                // The payload is loaded as an HTML document encoded in UTF-8.
                webHolder.webView.loadData(html, "text/html", "UTF-8");
                return;
            }
            case 2: {
                ContextHolder contextHolder = (ContextHolder) this.target;
                Context ctx = (Context) this.payload;
                // Binding happens under the holder's lock, so it cannot interleave with other code
                // that holds that lock.
                synchronized (contextHolder.lock) {
                    contextHolder.bind(ctx);
                }
                return;
            }
            case 3: {
                DialogHolder dialogHolder = (DialogHolder) this.target;
                ResponseInfoParcel errorData = (ResponseInfoParcel) this.payload;
                dialogHolder.host.manager.onError(errorData);
                return;
            }
            default: {
                IOverlayService overlayService;
                IBinder binder = (IBinder) this.payload;
                int stubMarker = OverlayServiceStub.marker;
                if (binder == null) {
                    overlayService = null;
                } else {
                    // A binder from the same process yields its local IOverlayService directly,
                    // while a remote one is wrapped in a proxy for that descriptor. A null payload
                    // stores a null service.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                    if (queryLocalInterface instanceof IOverlayService) {
                        overlayService = (IOverlayService) queryLocalInterface;
                    } else {
                        overlayService = new OverlayServiceProxy(binder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService", 1);
                    }
                }
                BinderHolder binderHolder = (BinderHolder) this.target;
                OverlayServiceBinder serviceBinder = binderHolder.serviceBinder;
                serviceBinder.binder = overlayService;
                serviceBinder.listener.logInfo("linkToDeath");
                try {
                    IInterface iInterface = binderHolder.serviceBinder.binder;
                    if (iInterface == null) {
                        throw null;
                    }
                    // Registers the holder's callbacks for binder death. A RemoteException is
                    // logged, and setup continues.
                    iInterface.asBinder().linkToDeath(binderHolder.serviceBinder.callbacks, 0);
                } catch (RemoteException e) {
                    binderHolder.serviceBinder.listener.logError(e, "linkToDeath failed");
                }
                OverlayServiceBinder boundService = binderHolder.serviceBinder;
                // running is cleared before the queued work is drained.
                boundService.running = false;
                // Runs the work queued while the service was not yet bound
                synchronized (boundService.pending) {
                    ArrayList pending = binderHolder.serviceBinder.pending;
                    int size = pending.size();
                    while (i < size) {
                        Object runnable = pending.get(i);
                        i++;
                        ((Runnable) runnable).run();
                    }
                    // Queued runnables run in list order while the lock is held, and the list is
                    // cleared afterwards, so each item queued before the drain runs once here.
                    binderHolder.serviceBinder.pending.clear();
                }
                return;
            }
        }
    }
}
