package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** Makes a URL from a device description absolute. */
public final class IconUrls {
    private IconUrls() {
    }

    /**
     * url as it stands when absolute, else resolved against baseUrl (from the host's root when it
     * starts with '/'). A link-local IPv6 host gets the interface's scope id when it has none.
     */
    public static URL makeAbsoluteUrl(int scopeId, String baseUrl, String url) throws MalformedURLException {
        URL result = new URL(new URL(baseUrl), url);
        String host = result.getHost();
        if (scopeId != 0 && host.startsWith("[") && host.toLowerCase().startsWith("[fe80:") && host.indexOf('%') < 0) {
            String scoped = host.substring(0, host.length() - 1) + "%" + scopeId + "]";
            result = new URL(result.getProtocol(), scoped, result.getPort(), result.getFile());
        }
        return result;
    }
}
