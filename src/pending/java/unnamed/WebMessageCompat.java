/*
 * Registers a JavaScript message listener on a WebView through the AndroidX WebView support
 * boundary. This only works when the installed WebView reports the WEB_MESSAGE_LISTENER feature;
 * otherwise the call is reported as unsupported. The listener is wrapped in an adapter and then in
 * a reflection handler, so the WebView provider can call it back across the boundary.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebMessageCompat {

	public static final int DEFAULT_INT_PARAM_VALUE;

	static {
		DEFAULT_INT_PARAM_VALUE = 0;
		Uri.parse("*");
		Uri.parse("");
	}

	/**
	 * The callback to be notified on incoming messages.
	 */
	public interface OnPostMessageListener {

		void onPostMessage(WebView view, WebMessagePayload message,
						   Uri sourceOrigin, boolean isMainFrame,
						   ReplyProxyBase replyProxy);
	}

	public static void addWebMessageListener(
			WebView webview, String jsObjectName,
			Set<String> allowedOriginRules,
			OnPostMessageListener listener) {
		if (WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
			final WebViewProviderBoundaryInterface boundaryInterface = WebViewProviderLoader.FactoryHolder.FACTORY.createWebView(webview);
			// The origin rules are copied into an array for the boundary call. An empty set gives
			// an empty array.
			final String[] originRules = allowedOriginRules.toArray(new String[0]);
			final WebMessageListenerAdapter adapter = new WebMessageListenerAdapter();
			adapter.listener = listener;
			boundaryInterface.addWebMessageListener(jsObjectName, originRules, new BoundaryReflection.Handler(adapter));
			return;
		}
		ApiErrors.unsupported("This method is not supported by the current version of the framework and the current WebView APK");
	}
}
