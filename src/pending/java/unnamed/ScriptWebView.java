package unnamed;

import android.os.Handler;
import android.webkit.WebView;

/**
 * A WebView that runs JavaScript calls by posting evaluation tasks to a main-thread handler.
 */
public final class ScriptWebView extends WebView {
    public static final int BRIDGE_VERSION = 0;
    public boolean pageReady = false;
    public final Handler mainHandler;
    public final ScriptExecutor scriptExecutor;

    public ScriptWebView(AppContext appContext, Handler mainHandler, ScriptExecutor scriptExecutor) {
        super(appContext);
        this.mainHandler = mainHandler;
        this.scriptExecutor = scriptExecutor;
    }

    public final void callFunction(String string, String rawValue) {
        // rawValue is inserted verbatim as the argument. callFunction("onData", "42") yields
        // onData(42);, so string arguments must arrive already quoted.
        String str = string + "(" + rawValue + ");";
        EvaluateTask evaluateTask = new EvaluateTask(this, 1, str);
        this.mainHandler.post(evaluateTask);
    }
}
