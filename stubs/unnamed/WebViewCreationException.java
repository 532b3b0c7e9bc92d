package unnamed;

/** A stand-in for the ad SDK's internals: an ad web view could not be made (WebViewFactory never makes one). */
public class WebViewCreationException extends ConfigException {
}
