package unnamed;

import android.os.RemoteException;

public final class AdEventDispatcher {
    public final nx6 webView;

    public AdEventDispatcher(nx6 webView) {
        this.webView = webView;
    }

    public final void reportCreationError(long timestamp) throws RemoteException {
        e78 event = new e78("creation");
        event.a = timestamp;
        event.c = "nativeObjectNotCreated";
        dispatchEvent(event);
    }

    public final void dispatchEvent(e78 event) throws RemoteException {
        String json = e78.a(event);
        Log4.debug("Dispatching AFMA event on publisher webview: ".concat(json));
        webView.j(json);
    }
}
