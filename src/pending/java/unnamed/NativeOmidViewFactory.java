/*
 * Creates a web view host for native OMID content and returns a Deferred that wraps it. convert
 * ignores its argument and builds the host from the stored params, with a "native-omid" tag and
 * zeroed state flags. It then gives the same Deferred to a WebViewClient2 on the host's input
 * handler, and only after that loads the HTML.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

public final class NativeOmidViewFactory implements Converter3 {
    public final Params params;
    public final String html;

    public NativeOmidViewFactory(Params params, String str) {
        this.params = params;
        this.html = str;
    }

    @Override // unnamed.Converter3
    public final ListenableFuture2 convert(Object obj) throws WebViewCreationException {
        WebViewFactory webViewFactory = App.instance.factory;
        Params params = this.params;
        ResultHandler resultHandler = params.resultHandler;
        Policy policy = params.policy;
        Context context = params.context;
        StateFlags flags = new StateFlags(0, 0, 0);
        Scale scale = params.scale;
        ClickUrlDecorator clickUrlDecorator = params.decorator;
        VersionInfo versionInfo = params.versionInfo;
        String str = params.userAgent;
        WebViewHost create = WebViewFactory.create(context, flags, "native-omid", false, false, str, null, versionInfo, null, resultHandler, policy, null, null, scale, clickUrlDecorator);
        Deferred deferred = new Deferred(create);
        // The client is installed before loadData, so it is already in place when loading starts.
        create.getInputHandler().client = new WebViewClient2(deferred);
        // The HTML is turned into bytes with the platform default charset and encoded with Base64
        // flag 1 (NO_PADDING), then loaded as base64 text/html.
        create.loadData(Base64.encodeToString(this.html.getBytes(), 1), "text/html", "base64");
        return deferred;
    }
}
