package unnamed;

import android.util.Log;

/** The app services' log: a line per event (DispatchTask2 kind 20 logs the provider it opens). */
public final class AppServicesLog {
    public static final AppServicesLog instance = new AppServicesLog();

    private AppServicesLog() {
    }

    public void log(String message) {
        Log.i("AppServices", message);
    }
}
