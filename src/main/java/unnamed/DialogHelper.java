package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The access codes. Kind 1 (RESTRICTED) guards protected content (adult and restricted channels,
 * categories and media) while the parental lock is on; kind 2 (SETTINGS) guards the settings,
 * menus and editing while editing is restricted. Each kind has its own four-digit code; an entered
 * code keeps its kind open until the code changes or "lock immediately" resets the times. An
 * action behind a kind runs at once when the kind is off or open, else after the code prompt; a
 * kind without a code asks for a new one first.
 */
public final class DialogHelper {
    public static final int RESTRICTED = 1;
    public static final int SETTINGS = 2;

    /** The codes as stored, read on first use; RestrictedCodeValidator replaces the first one. */
    public static SynchronizedLazyImpl<String> primaryCode = new SynchronizedLazyImpl<>(() -> Prefs.restrictedCode.get(true));
    public static SynchronizedLazyImpl<String> secondaryCode = new SynchronizedLazyImpl<>(() -> Prefs.settingsCode.get(true));
    /** The codes before one is set. */
    public static final SynchronizedLazyImpl<String> primaryDefault = new SynchronizedLazyImpl<>(() -> Prefs.restrictedCode.defaultValue);
    public static final SynchronizedLazyImpl<String> secondaryDefault = new SynchronizedLazyImpl<>(() -> Prefs.settingsCode.defaultValue);
    /** When the restricted code was entered last (wall clock), 0 while kind 1 is closed. */
    public static volatile long unlockTime;
    /** When the settings code was entered last, 0 while kind 2 is closed. */
    public static volatile long promptTime;

    private DialogHelper() {
    }

    private static String code(int kind) {
        String code = (kind == RESTRICTED ? primaryCode : secondaryCode).getValue();
        return code == null || code.isEmpty() ? null : code;
    }

    /** The check of kind is on: the parental lock for kind 1, restricted editing for kind 2. */
    public static boolean isEnabled(int kind) {
        return kind == RESTRICTED ? !ParentalLock.isUnlocked() : Prefs.restrictEditing.get(true);
    }

    /** The check of kind is on and its code was not entered since it was locked. */
    public static boolean needsRequest(int kind) {
        return isEnabled(kind) && (kind == RESTRICTED ? unlockTime : promptTime) == 0L;
    }

    public static boolean isProtected(int kind) {
        return needsRequest(kind);
    }

    /** Settings and menus may open without the code. */
    public static boolean isReady() {
        return !needsRequest(SETTINGS);
    }

    /** Some kind is open, so "lock immediately" has something to lock. */
    public static boolean isAvailable() {
        return unlockTime != 0L || promptTime != 0L;
    }

    /** Closes both kinds. */
    public static void lockNow() {
        unlockTime = 0L;
        promptTime = 0L;
    }

    /** Stores code as the code of kind and closes both kinds. */
    public static void setCode(int kind, String code) {
        if (kind == RESTRICTED) {
            Prefs.restrictedCode.set(code);
            primaryCode = new SynchronizedLazyImpl<>(() -> code);
        } else {
            Prefs.settingsCode.set(code);
            secondaryCode = new SynchronizedLazyImpl<>(() -> code);
        }
        lockNow();
    }

    /**
     * Asks for the code of kind and runs then once it is right; remember keeps the kind open
     * afterwards. A kind without a code first asks for a new one (which then counts as entered).
     */
    public static void prompt(Activity activity, int kind, boolean remember, Action then) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String expected = code(kind);
        if (expected == null) {
            askNewCode(1, kind, then, activity);
            return;
        }
        int title = kind == RESTRICTED ? R.string.ch_restricted_unlock : R.string.child_mode_unlock_cfg;
        new PinInputDialog(BaseApplication.instance.getString(title), entered -> {
            if (!expected.equals(entered)) {
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.access_restricted));
                return false;
            }
            if (remember) {
                long now = System.currentTimeMillis();
                if (kind == RESTRICTED) {
                    unlockTime = now;
                } else {
                    promptTime = now;
                }
            }
            then.invoke();
            return true;
        }).show(activity);
    }

    /** Asks for a new four-digit code of kind; attempt counts the tries (a wrong entry retries twice). */
    static void askNewCode(int attempt, int kind, KtFunction0 then, Activity activity) {
        String title = BaseApplication.instance.getString(R.string.cfg_set_restricted_code);
        if (kind == RESTRICTED) {
            new PinInputDialog(title, new RestrictedCodeValidator(attempt, then, activity)).show(activity);
            return;
        }
        new PinInputDialog(title, entered -> {
            if (entered.length() != 4 || !GeneralUtils.isAllDigits(entered)) {
                return false;
            }
            setCode(SETTINGS, entered);
            promptTime = System.currentTimeMillis();
            then.invoke();
            return true;
        }).show(activity);
    }

    public static void requestAccess(Activity activity, int kind, boolean remember, Action then) {
        prompt(activity, kind, remember, then);
    }

    public static void checkParentalPin(Activity activity, int kind, boolean remember, Action then) {
        prompt(activity, kind, remember, then);
    }

    /** Runs action now when kind needs no code, else after the prompt. */
    public static void run(int kind, Action action, Activity activity) {
        if (needsRequest(kind)) {
            prompt(activity, kind, true, action);
        } else {
            action.invoke();
        }
    }

    public static void runOrPrompt(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void show(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void request(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void proceed(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void showDialog(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void showConfirm(int kind, Action action, Activity activity) {
        run(kind, action, activity);
    }

    public static void runIfEnabled(int kind, Runnable task, Activity activity) {
        run(kind, () -> {
            task.run();
            return UnitObject.instance;
        }, activity);
    }

    /** Opens a menu or settings page: behind the settings code. */
    public static void show(Action action, Activity activity) {
        run(SETTINGS, action, activity);
    }

    public static void runForChannel(Action action, Activity activity) {
        show(action, activity);
    }

    public static void openMenu(Action action, Activity activity) {
        show(action, activity);
    }

    public static void apply(Action action, Activity activity) {
        show(action, activity);
    }

    public static void post(Action action, Activity activity) {
        show(action, activity);
    }

    public static void execute(Action action, Activity activity) {
        show(action, activity);
    }

    /** Asks again for a new restricted code after a wrong entry. */
    public static final class RetryTask implements Runnable {
        public final int attempt;
        public final KtFunction0 then;
        public final Activity activity;

        public RetryTask(int attempt, KtFunction0 then, Activity activity) {
            this.attempt = attempt;
            this.then = then;
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                askNewCode(attempt + 1, RESTRICTED, then, activity);
            }
        }
    }
}
