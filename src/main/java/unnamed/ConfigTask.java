/*
 * Runs one of two steps for a PasswordPromptDialog, chosen by kind. Kind 0 reads the stored
 * premium login and password and, when both exist, schedules an AuthTask whose callback is given a
 * kind-1 ConfigTask and a fallback; otherwise the fallback runs at once. Any other kind posts a
 * RetryRunnable for the dialog on the main handler.
 */
package unnamed;

import android.os.Handler;

public final class ConfigTask implements KtFunction0 {
    public final PasswordPromptDialog owner;
    public final int kind;

    public ConfigTask(final PasswordPromptDialog owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The delay is always -1, so the undelayed post is the branch taken.
                final long delay = Integer.valueOf(-1).longValue();
                final PasswordPromptDialog.RetryRunnable retry = new PasswordPromptDialog.RetryRunnable(this.owner);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(retry);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(retry, delay);
                }
                return KotlinUnit.INSTANCE;
            }
            case 0: {
                final String login = PremiumManager.account.login.get();
                final String password = PremiumManager.account.password.get();
                final ConfigTask configTask = new ConfigTask(this.owner, 1);
                final ConfigFallbackTask fallback = new ConfigFallbackTask(this.owner, 1);
                // Both credentials must be present; a single missing one sends control straight to
                // the fallback.
                if (login != null && password != null) {
                    TaskUtils.schedule2(new AuthTask(login, password, new AuthCallback(0, password, login, configTask, fallback), 0));
                    return KotlinUnit.INSTANCE;
                }
                fallback.invoke();
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
