/*
 * Handler that adds error handling around both message paths, on the given looper.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class SafeHandler extends PostHandler {
	@Override
	public final void processMessage(Message message) {
		// Any throwable is sent to CrashReporter only when a context exists and the reporting flag
		// reads true, then rethrown so the failure still propagates.
		try {
			super.processMessage(message);
		} catch (Throwable th) {
			App runtime = App.instance;
			CookieLogger cookieLogger = runtime.cookieLogger;
			Context context = runtime.environment.context;
			if (context != null) {
				boolean reportingEnabled;
				try {
					// Reading the flag can throw IllegalStateException, which is treated as
					// reporting switched off.
					reportingEnabled = ((Boolean) AdFlags.crashReportingEnabled.invokeTyped()).booleanValue();
				} catch (IllegalStateException unused) {
					reportingEnabled = false;
				}
				if (reportingEnabled) {
					CrashReporter.report(context, th);
				}
			}
			throw th;
		}
	}

	@Override
	public final void handleMessage(Message message) {
		// Unlike processMessage, exceptions here are reported and swallowed; Errors still
		// propagate.
		try {
			super.handleMessage(message);
		} catch (Exception e) {
			App.instance.environment.reportException("AdMobHandler.handleMessage", e);
		}
	}

    public SafeHandler(Looper looper) {
        super(looper);
    }
}
