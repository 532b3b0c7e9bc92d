package unnamed;

import android.webkit.WebView;

/**
 * The WebView features that the tree asks for before it uses them through the support library
 * boundary. A feature counts as supported when the installed WebView carries the support library
 * glue (the class WebViewProviderLoader loads); the glue's own feature list is not reachable
 * through the boundary stand-ins.
 */
public final class WebViewFeatures {
    public static final Feature WEB_MESSAGE_LISTENER = new Feature("WEB_MESSAGE_LISTENER");

    private WebViewFeatures() {
    }

    public static final class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }

        public boolean isSupported() {
            try {
                Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
                return true;
            } catch (Throwable e) {
                // No WebView, or a WebView without the glue.
                return false;
            }
        }
    }
}
