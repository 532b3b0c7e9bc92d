package unnamed;

import android.app.Activity;
import android.os.Handler;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Signs the premium account in before its settings open (SettingsScreen2). A stored login and
 * password are tried first (ConfigTask 0); else the login is asked (DeferredTask3 1), then the
 * password (DeferredAction2 0), and the two go to the account's server (AuthTask). Only an accepted
 * sign-in runs the success action; a refusal says so and asks again, and a cancelled input gives up.
 */
public final class PasswordPromptDialog {
    /** Runs the failure path on the main thread: the refusal is shown and the login asked again. */
    public static final class Task implements Runnable {
        public final PasswordPromptDialog owner;

        public Task(PasswordPromptDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                BaseApplication app = BaseApplication.instance;
                UiUtils.showMessage(UiUtils.INSTANCE, this.owner.activity, app.getString(R.string.login_or_password_incorrect));
                this.owner.submit();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /** Runs the success path on the main thread. */
    public static final class RetryRunnable implements Runnable {
        public final PasswordPromptDialog owner;

        public RetryRunnable(PasswordPromptDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                this.owner.confirm();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /** Asks for the login on the main thread. */
    public static final class PromptTask implements Runnable {
        public final PasswordPromptDialog owner;

        public PromptTask(PasswordPromptDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                this.owner.submit();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    public final Activity activity;
    /** Told when the prompt gives up (an input is cancelled). */
    public final Action<UnitObject> onCancel;
    /** Runs once the account has signed in. */
    public final KtFunction0 onSuccess;

    public PasswordPromptDialog(Activity activity, Action<UnitObject> onCancel, KtFunction0 onSuccess) {
        this.activity = activity;
        this.onCancel = onCancel;
        this.onSuccess = onSuccess;
        TaskUtils.mainHandler.getValue().post(new ExceptionLoggingRunnable(this));
    }

    /** Starts: signs in with the stored account, or asks for one (ConfigTask 0). */
    public final void execute() {
        new ConfigTask(this, 0).invoke();
    }

    /**
     * Asks for the login, the stored one filled in; the answer goes to {@link #show}. Each prompt is
     * posted, so that it opens once the prompt that answered has closed (a dialog of the same id does
     * not show while one is open).
     */
    public final void submit() {
        TaskUtils.post(new DeferredTask3(PremiumManager.account.login.get(), 1, null, this));
    }

    /**
     * The login input's answer: with {@code fromInput} the entered value replaces the login. An
     * empty login asks again; else the password is asked next.
     */
    public final void show(String login, String password, String value, boolean fromInput) {
        String newLogin = AppUtils.trimToNull(fromInput ? value : login);
        if (newLogin == null) {
            submit();
            return;
        }
        TaskUtils.post(new DeferredAction2(this, true, newLogin, password));
    }

    /**
     * The password input's answer: with {@code fromInput} the entered value is the password. An
     * empty password is asked again; else login and password go to the server, and only its
     * acceptance runs the success path (ConfigTask 1); a refusal runs the failure path (Task).
     */
    public final void submit(String value, String login, String password, boolean fromInput) {
        String newPassword = fromInput ? value : password;
        if (newPassword == null || newPassword.isEmpty()) {
            TaskUtils.post(new DeferredAction2(this, true, login, password));
            return;
        }
        TaskUtils.schedule2(new AuthTask(login, newPassword,
                new AuthCallback(0, newPassword, login, new ConfigTask(this, 1), new LambdaAdapter(1, this)), 0));
    }

    /** The account has signed in: the success action runs. */
    public final void confirm() {
        this.onSuccess.invoke();
    }

    /** An input was cancelled: the prompt gives up. */
    public final void cancel() {
        if (this.onCancel != null) {
            this.onCancel.invoke();
        }
    }
}
