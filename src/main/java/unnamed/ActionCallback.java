/*
 * Adapts one of several captured actions to a future-returning converter, chosen by kind: kind 0
 * sends a remote call request through a service proxy, kind 1 loads a configured page in a fresh
 * ad web view, and every other kind treats the input as a failure and maps it to a default load
 * result. Kind and payload must be set in matching pairs, since each branch casts the payload to
 * its own type.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ActionCallback implements Converter3, DescriptionListener {
    public final int kind;
    /**
     * Cast per kind: a RemoteCallRequest for 0, a WebViewLoader for 1 and a TimeoutDecorator for
     * the rest.
     */
    public final Object payload;
    /** The screen of a description listener (kind 11, SwitchCallback 12); null for the converters. */
    public final Object target;

    public ActionCallback(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
        this.target = null;
    }

    /** A VOD screen's description listener for the item shown (kind 11), as SwitchCallback 12 hands it to ShowDescriptionView.scheduleUpdate. */
    public ActionCallback(Object target, int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
        this.target = target;
    }

    @Override
    public final ListenableFuture2 convert(Object input) throws RemoteException, wg7 {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                RemoteCallProxy proxy = (RequestServiceProxy) input;
                RemoteCallFuture future = new RemoteCallFuture();
                RemoteResultCallback callback = new RemoteResultCallback(future);
                RemoteCallRequest request = (RemoteCallRequest) obj;
                // The request goes into the parcel before the callback, and the parcel is sent
                // with the argument 2. The future returned is the one the callback was built
                // around, so the callback is what can complete it.
                Parcel parcel = proxy.h();
                ParcelWriter.c(parcel, request);
                ParcelWriter.e(parcel, callback);
                proxy.h1(parcel, 2);
                return future;
            case 1:
                WebViewLoader loader = (WebViewLoader) obj;
                AdWebView webViewHost = loader.c.a(WebViewSize.j(), null, null);
                WebViewLoadFuture pending = new WebViewLoadFuture(webViewHost);
                loader.a(webViewHost);
                // The page-load listener is attached before loadUrl, so the WebViewLoadFuture is
                // wired in before the load begins.
                webViewHost.o().h = new PageLoadListener(pending);
                TextFlag urlFlag = FlagTable.J3;
                // The URL comes from the text flag J3, not from the loader.
                webViewHost.loadUrl((String) FlagReaderHolder.d.c.a(urlFlag));
                return pending;
            default:
                TimeoutDecorator decorator = (TimeoutDecorator) obj;
                Throwable th = (Throwable) input;
                SwitchFlag logFlag = FlagTable.h2;
                // Only the report is gated by the switch flag h2. Either way the branch returns
                // LoadResults.DEFAULT, so a failure becomes a default result instead of
                // propagating.
                if ((Boolean) FlagReaderHolder.d.c.a(logFlag)) {
                    SignalSource signalSource = decorator.delegate;
                    ReporterHolder.B.g.h("OptionalSignalTimeout:" + signalSource.getSignalType(), th);
                }
                return LoadResults.DEFAULT;
        }
    }
}
