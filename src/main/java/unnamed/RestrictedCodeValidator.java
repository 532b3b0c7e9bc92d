/*
 * Handles a code entered for the restricted setting. A valid code is saved and made the active
 * code, and an invalid one shows an error and may schedule another attempt. The level, callback
 * and activity are captured so that they can be handed on to that retry task.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RestrictedCodeValidator implements KtFunction1 {
    public final Activity activity;
    public final int level;
    public final KtFunction0 callback;

    public RestrictedCodeValidator(int level, KtFunction0 callback, Activity activity) {
        this.activity = activity;
        this.level = level;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {
        String code = (String) input;
        KtFunction0 action = this.callback;
        // Only a string of exactly four characters that passes GeneralUtils.isAllDigits is
        // accepted. So "0123" is stored, while "123" or "12a4" take the error path.
        if (code.length() == 4 && GeneralUtils.isAllDigits(code)) {
            Prefs.store.put(Prefs.parentalGroup, Prefs.restrictedCode, code);
            // The in-memory code is replaced along with the stored one, and both timestamps are
            // cleared to 0.
            DialogHelper.primaryCode = new SynchronizedLazy<>(() -> code);
            DialogHelper.unlockTime = 0L;
            DialogHelper.promptTime = 0L;
            if (action != null) {
                action.invoke();
            }
        } else {
            String e = Format4.concat(BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_set_restricted_code), ": ", code, ": ", BaseApplication.instance.getString(appnovatica.stbp.R.string.error_occurred));
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = this.activity;
            UiUtils.showMessage(uiUtils, activity, e);
            int i = this.level;
            // A retry is posted on the main handler after 1500 ms only for level 1 or 2. Level 0,
            // or 3 and above, only shows the message.
            if (1 <= i && i < 3) {
                DialogHelper.RetryTask retryTask = new DialogHelper.RetryTask(i, action, activity);
                TaskUtils.mainHandler.getValue().postDelayed(retryTask, 1500L);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
