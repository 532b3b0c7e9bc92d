/*
 * Function whose kind picks one of two behaviours. Kind 0 rewrites a URL string using the given
 * value. Any other kind reports the incoming exception through the error tracker of the
 * AppSetIdSignalSource payload. It then returns an AppSetIdInfo with a null ID and -1.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.appset.AppSetIdInfo;

public final class UrlRewriteFunction implements TransformFunction {
    public final int kind;
    public final Object payload;

    public UrlRewriteFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object x) {
        switch (this.kind) {
            case 0:
                // Here the input is the value to insert and the payload is the URL.
                return rewriteUrl((String) x, (String) this.payload);
            default:
                ((AppSetIdSignalSource) this.payload).errorTracker.trackError("AppSetIdInfoSignal", (Exception) x);
                return new AppSetIdInfo(null, -1);
        }
    }

    /**
     * A null value returns the URL untouched. When checkHosts is on, a URL whose host ends in none
     * of the three suffixes is also returned unchanged. Otherwise a nonempty placeholder flag is
     * replaced everywhere by the value. For example, with placeholder [ID] and value abc, a URL
     * ending in id=[ID] ends in id=abc.
     */
    private String rewriteUrl(String value, String url) {
        FlagSource flagSource = FlagRegistry.registry;
        if (value != null) {
            hostCheck: {
                // Only ad-serving hosts are rewritten when the host check is on.
                if ((Boolean) UrlFlags.checkHosts.value()) {
                    String[] hosts = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
                    String host = Uri.parse(url).getHost();
                    for (int i = 0; i < 3; i++) {
                        if (host.endsWith(hosts[i])) {
                            break hostCheck;
                        }
                    }
                    return url;
                }
            }
            String placeholder = (String) UrlFlags.placeholder.value();
            String parameter = (String) UrlFlags.queryParameter.value();
            if (!TextUtils.isEmpty(placeholder)) {
                url = url.replace(placeholder, value);
            }
            if (!TextUtils.isEmpty(parameter)) {
                Uri uri = Uri.parse(url);
                // The parameter is appended only when it is missing or empty, which keeps an
                // existing value from being duplicated.
                if (TextUtils.isEmpty(uri.getQueryParameter(parameter))) {
                    url = uri.buildUpon().appendQueryParameter(parameter, value).toString();
                }
            }
        }
        return url;
    }
}
