/*
 * A runnable that shows a generic error message on the owner's activity when showError is false
 * and then asks the owner to show its premium settings.
 */
package unnamed;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorDialogTask2 implements Runnable {
    public final boolean showError;
    public final SettingsScreen2 owner;

    public ErrorDialogTask2(boolean showError, SettingsScreen2 owner) {
        this.showError = showError;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {

            if (!this.showError) {
                UiUtils.showMessage(UiUtils.INSTANCE, this.owner.activity, BaseApplication.instance.getString(R.string.error_occurred));
            }

            int i = SettingsScreen2.defaultFlags;
            owner.showPremiumSettings();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
