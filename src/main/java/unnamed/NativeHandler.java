package unnamed;


/** Handles native-ad messages of an ad web view (WebViewHost.setNativeHandler). */
public interface NativeHandler {
}
