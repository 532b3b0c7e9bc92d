package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Forces the manager's lazy source to be created. Errors are logged, never thrown, and a missing
 * manager is skipped.
 */
public final class SettingsApplyTask implements Runnable {

    @Override
    public final void run() {
        try {
            var baseApplication = BaseApplication.instance;
            var manager = (baseApplication != null ? baseApplication : null).manager;
            if (manager != null) {
                manager.sourceLazy.getValue();
            }
        } catch (Exception e) {
            Lazy mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
