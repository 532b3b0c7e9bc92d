package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewSupplier implements sv9 {
    public final ny7 factory;
    public final wv9 contextSupplier;
    public final wv9 settingsSupplier;
    public final ko7 webViewHolder;
    public final wv9 configSupplier;

    public WebViewSupplier(ny7 factory, hi7 contextSupplier, rv9 settingsSupplier, ko7 webViewHolder, sv9 configSupplier) {
        this.factory = factory;
        this.contextSupplier = contextSupplier;
        this.settingsSupplier = settingsSupplier;
        this.webViewHolder = webViewHolder;
        this.configSupplier = configSupplier;
    }

    @Override
    public final Object L() {
        Context context = ((hi7) this.factory.b).a();
        String str = ((js7) this.factory.c).a().f;
        n97 sdkContext = new n97(context, str);
        hi7 contextProvider = (hi7) this.contextSupplier;
        Context context2 = contextProvider.a();
        u97 settings = (u97) this.settingsSupplier.L();
        kg7 webViewHost = ((ky7) this.webViewHolder.b).b;
        WebView view = webViewHost == null ? null : webViewHost.g();
        km6 config = (km6) this.configSupplier.L();
        return new cz7(sdkContext, context2, settings, view, config);
    }
}
