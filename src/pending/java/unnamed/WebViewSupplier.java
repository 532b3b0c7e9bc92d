/*
 * Builds a new cz7 on every call to L. Its parts are an n97 made from the factory's context and
 * the string f of its c binding, plus a context, the settings, the current ad WebView and a
 * config. The suppliers are asked anew on each call, so the result reflects what they hold at that
 * moment.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewSupplier implements BindingSupplier {
    public final ny7 factory;
    public final GraphBinding contextSupplier;
    public final GraphBinding settingsSupplier;
    public final ko7 webViewHolder;
    public final GraphBinding configSupplier;

    public WebViewSupplier(ny7 factory, hi7 contextSupplier, CachedBinding settingsSupplier, ko7 webViewHolder, BindingSupplier configSupplier) {
        this.factory = factory;
        this.contextSupplier = contextSupplier;
        this.settingsSupplier = settingsSupplier;
        this.webViewHolder = webViewHolder;
        this.configSupplier = configSupplier;
    }

    @Override
    public final Object L() {
        // Both parts of the n97 come from the factory's b and c bindings, not from the
        // constructor's context supplier.
        Context context = ((hi7) this.factory.b).a();
        String str = ((js7) this.factory.c).a().f;
        n97 sdkContext = new n97(context, str);
        hi7 contextProvider = (hi7) this.contextSupplier;
        Context context2 = contextProvider.a();
        u97 settings = (u97) this.settingsSupplier.L();
        AdWebView webViewHost = ((ky7) this.webViewHolder.b).b;
        // When the holder has no AdWebView yet, cz7 gets a null WebView instead of failing.
        WebView view = webViewHost == null ? null : webViewHost.g();
        km6 config = (km6) this.configSupplier.L();
        return new cz7(sdkContext, context2, settings, view, config);
    }
}
