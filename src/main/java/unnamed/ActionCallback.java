package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ActionCallback implements Converter3, DescriptionListener {
    public final int kind;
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
                lf6 proxy = (by6) input;
                lb7 future = new lb7();
                cy6 callback = new cy6(future);
                qx6 request = (qx6) obj;
                Parcel parcel = proxy.h();
                ii6.c(parcel, request);
                ii6.e(parcel, callback);
                proxy.h1(parcel, 2);
                return future;
            case 1:
                e38 loader = (e38) obj;
                kg7 webViewHost = loader.c.a(uca.j(), null, null);
                kb7 pending = new kb7(webViewHost);
                loader.a(webViewHost);
                webViewHost.o().h = new b28(pending);
                up6 urlFlag = bq6.J3;
                webViewHost.loadUrl((String) hr6.d.c.a(urlFlag));
                return pending;
            default:
                TimeoutDecorator decorator = (TimeoutDecorator) obj;
                Throwable th = (Throwable) input;
                lp6 logFlag = bq6.h2;
                if ((Boolean) hr6.d.c.a(logFlag)) {
                    SignalSource signalSource = decorator.delegate;
                    vha.B.g.h("OptionalSignalTimeout:" + signalSource.getSignalType(), th);
                }
                return LoadResults.DEFAULT;
        }
    }
}
