package unnamed;

import android.app.Application;

/**
 * Checks the licence again each time the app comes to the foreground, through the periodic check.
 */
public final class LicenseMonitor implements LifecycleDispatcher.LifecycleListener {
    public final Application application;

    public LicenseMonitor(Application application) {
        this.application = application;
        LifecycleDispatcher.register(this);
    }

    @Override
    public void onStart() {
        TaskUtils.schedule2(new LicenseCheckTask());
    }
}
