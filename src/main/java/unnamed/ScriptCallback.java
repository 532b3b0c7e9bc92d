package unnamed;


/** A callback for a named script message of an ad web view (WebViewHost.addScriptCallback). */
public interface ScriptCallback {
}
