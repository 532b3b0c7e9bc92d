/*
 * Handles a click with one of three behaviors picked by the action code given at construction.
 * Code 0 launches another app's activity, preferring its leanback launch intent; code 1 applies a
 * player panel setting and then either dismisses the panel or refreshes its button after a short
 * delay; any other code copies a stored value into a text input dialog, hides the keyboard and
 * moves focus to the clear button.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import studio.daldefen.ottnavigator.MainController;

public final class ClickAction2 implements View.OnClickListener {
    public final int action;
    /**
     * These fields have no fixed type: each onClick branch casts them to what its action code
     * needs, so a mismatch fails with ClassCastException on click.
     */
    public final Object param;
    public final Object target;
    public final Serializable callback;

    public ClickAction2(final Object param, final Serializable callback, final Object target, final int action) {
        this.action = action;
        this.param = param;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                final TextInputDialog inputDialog = (TextInputDialog)this.param;
                final ErrorHolder error = (ErrorHolder) this.callback;
                final Activity context = (Activity) this.target;
                final TextView inputField = inputDialog.inputField;
                inputField.setText((CharSequence) error.value);
                inputDialog.hideKeyboard(context);
                final View clearButton = inputDialog.clearButton;
                clearButton.requestFocus();
                return;
            }
            case 1: {
                final PlayerPanelDialog panel = (PlayerPanelDialog)this.param;
                final AppPanel.SettingKey setting = (AppPanel.SettingKey) this.callback;
                final View v = (View) this.target;
                panel.lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
                // keepOpen is read from the setting before it is applied, so it reflects the
                // host's state at click time; when it is false the dialog is dismissed before the
                // setting runs.
                final boolean keepOpen = setting.isEnabled.invoke(panel.host).booleanValue();
                if (!keepOpen) {
                    panel.dialog.dismiss();
                }
                SettingsHelper.applySetting(setting, panel.host, null);
                if (keepOpen) {
                    // With the delay fixed at 100 ms the postDelayed path is taken, so the button
                    // update runs on the main thread shortly after applySetting has finished.
                    final long delay = 100L;
                    final PanelButtonUpdater panelButtonUpdater = new PanelButtonUpdater(panel, v, setting);
                    final Handler handler = (Handler) Log2.mainHandler.getValue();
                    if (delay <= 0L) {
                        handler.post(panelButtonUpdater);
                    } else {
                        handler.postDelayed(panelButtonUpdater, delay);
                    }
                }
                return;
            }
            case 0: {
                final PackageManager packageManager = (PackageManager)this.param;
                final String packageName = (String) this.callback;
                final MainController controller = (MainController) this.target;
                try {
                    final Intent leanbackLaunchIntentForPackage = packageManager.getLeanbackLaunchIntentForPackage(packageName);
                    final Intent intent = leanbackLaunchIntentForPackage == null
                            ? packageManager.getLaunchIntentForPackage(packageName)
                            : leanbackLaunchIntentForPackage;
                    // Any exception while resolving or starting the launch intent is caught and
                    // logged, so a failed launch leaves the screen unchanged.
                    controller.requireActivity().startActivity(intent);
                }
                catch (Exception ex) {
                    Log2.logError(ex, null);
                }
            }
        }
    }
}
