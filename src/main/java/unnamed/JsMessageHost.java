package unnamed;

/** Stand-in for the ad SDK's internals: JsEngine under the name SignalsInvoker gives it. */
public interface JsMessageHost extends JsEngine {
}
