/*
 * Handles a click on a settings entry. It asks the entry's isEnabled function about the host. If
 * the answer is true, it applies the setting and queues an ApplySettingRunnable after 100 ms.
 * Otherwise it dismisses the dialog and posts a DismissRunnable at once. Both runnables go through
 * the handler from MainThreadHandler.lazyHandler.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import java.util.List;

public final class DialogClickListener implements View.OnClickListener {
    public final AppPanel.SettingKey actions;
    public final PlayerSideMenu holder;
    public final View view;

    public DialogClickListener(AppPanel.SettingKey actions, PlayerSideMenu holder, View view) {
        this.actions = actions;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        AppPanel.SettingKey actions = this.actions;
        // This one boolean picks the path: apply and refresh when true, dismiss when false.
        boolean handled = actions.isEnabled.invoke(holder.host).booleanValue();
        if (!handled) {
            Dialog dialog = holder.dialog;
            (dialog == null ? null : dialog).dismiss();
        }
        if (handled) {
            List<AppPanel.SettingKey> entries = SettingsHelper.settingKeys;
            SettingsHelper.applySetting(actions, holder.host, null);
            // The delay is 100, which is above zero, so the apply runnable takes the postDelayed
            // branch and runs about 100 ms later.
            long delay = Integer.valueOf(100).longValue();
            ApplySettingRunnable applyRunnable = new ApplySettingRunnable(actions, holder, view);
            if (delay <= 0L) {
                MainThreadHandler.lazyHandler.getValue().post(applyRunnable);
                return;
            }
            MainThreadHandler.lazyHandler.getValue().postDelayed(applyRunnable, delay);
            return;
        }
        // The delay is -1, which is not above zero, so the dismiss runnable is posted right away
        // instead of delayed.
        long delay = Integer.valueOf(-1).longValue();
        DismissRunnable dismissRunnable = new DismissRunnable(actions, holder);
        if (delay <= 0L) {
            MainThreadHandler.lazyHandler.getValue().post(dismissRunnable);
            return;
        }
        MainThreadHandler.lazyHandler.getValue().postDelayed(dismissRunnable, delay);
    }
}
