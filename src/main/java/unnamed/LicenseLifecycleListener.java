package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Reads the premium state again whenever the app comes to the foreground.
 */
public final class LicenseLifecycleListener implements LifecycleDispatcher.LifecycleListener {
    @Override
    public void onStart() {
        BaseApplication app = BaseApplication.instance;
        PremiumManager manager = app != null ? app.manager : null;
        if (manager != null) {
            manager.refreshPremiumState();
        }
    }
}
