/*
 * Builds the backup and restore option sheets for one Activity and routes each chosen entry to a
 * background task. The constructor sets two mode flags, a title and an action from a bit mask.
 * showBackupMenu lists toggles backed by a BackupOptions object, a password entry and an apply
 * entry, while showUrlDialog asks for one text value and hands it to UrlAction. showRestoreOptions
 * and postResult post their work to the main handler, and every restore entry ends in startTask,
 * which wraps its ConfigFlags in a TaskRunner11 and dispatches a PasswordCheckAction through
 * Analytics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.util.Locale;

public final class ActivityBackupMenu {
    public final Activity activity;
    /**
     * Read by showUrlDialog to pick the dialog label and by ResultRunnable, where true shows the
     * response in a QR dialog instead of a status message.
     */
    public final boolean backupMode;
    /**
     * ResultRunnable checks this only when backupMode is false; then a response of exactly "200"
     * reports completion and any other response reports an error.
     */
    public final boolean checkStatus;
    public final String title;
    /**
     * Passed as the action argument of the restore-state sheet; null when bit 16 of the
     * constructor mask is set.
     */
    public final Action<UnitObject> onDone;

    /**
     * Bit 1 is never tested. Example: i = 6 gives backupMode false and checkStatus false while
     * keeping str and action; i = 24 keeps both flags true but sets title and action to null.
     */
    public ActivityBackupMenu(Activity activity, String str, Action action, int i) {
        // Each set bit in i leaves the matching argument at its default
        boolean z = (i & 2) == 0;
        boolean z2 = (i & 4) == 0;
        str = (i & 8) != 0 ? null : str;
        action = (i & 16) != 0 ? null : action;

        this.activity = activity;
        this.backupMode = z;
        this.checkStatus = z2;
        this.title = str;
        this.onDone = action;
    }

    /**
     * Static so the restore actions can call it with their captured menu. The runner is built from
     * the same flags, the literal 3 and the activity, and the dispatched PasswordCheckAction
     * carries the URL, flags, title, runner, activity and menu together.
     */
    public static final void startTask(ActivityBackupMenu activityBackupMenu, ConfigFlags configFlags, Activity activity, String url, String title) {
        TaskRunner11 provider = new TaskRunner11(configFlags, 3, activity);
        Analytics.dispatch(Analytics.instance, new PasswordCheckAction(url, configFlags, title, provider, activity, activityBackupMenu));
    }

    /**
     * Adds one checkable entry. The label comes from resource i with its first letter upper-cased
     * in the default locale, so "keep" becomes "Keep", while i = 0 leaves the label empty. action
     * reports the current state and is also wrapped in CheckStateLambda; action2 is passed as the
     * entry's handler.
     */
    public static void addOptionItem(OptionSheet actionMenu, int i, Action action, Action action2) {
        String str = "";
        if (i != 0) {
            Context context = BaseApplication.instance;
            // BaseApplication.instance must be non-null here and at every later getString call, or
            // a NullPointerException is thrown.
            str = (context != null ? context : null).getString(i);
            // The length check keeps charAt(0) from failing on an empty resource string.
            if (str.length() > 0) {
                char charAt = str.charAt(0);
                StringBuilder sb = new StringBuilder();
                str = StringConcat.appendTail(sb,
                        Character.isLowerCase(charAt) ? CharUtils.toUpperCase(charAt, Locale.getDefault()) : String.valueOf(charAt),
                        str, 1);
            }
        }
        // The action is invoked once while the entry is built, so the initial check mark reflects
        // the state at that moment. A non-Boolean result fails the cast with ClassCastException.
        Boolean bool = (Boolean) action.invoke();
        Boolean override = bool;
        OptionSheet.addOption$default(
                actionMenu,
                str, 
                null,
                new CheckStateLambda(1, action),
                false, 
                false, 
                null, 
                null, 
                null, 
                null, 
                null, 
                override, 
                false, 
                null, 
                null, 
                false, 
                null, 
                null, 
                null, 
                action2, 
                523258
        );
    }

    /**
     * The resource label depends on backupMode; the entered text goes to UrlAction, which is
     * constructed with kind 0 and this menu.
     */
    public final void showUrlDialog() {
        String backup;
        if (backupMode) {
            Context ctx = BaseApplication.instance;
            backup = (ctx != null ? ctx : null).getString(R.string.cfg_section_backup);
        } else {
            Context ctx = BaseApplication.instance;
            backup = (ctx != null ? ctx : null).getString(R.string.provider_field_url);
        }

        TextInputDialog dialog = new TextInputDialog(backup, false, null, null, 14);
        UrlAction action = new UrlAction(0, this);
        dialog.buildDialog(activity, null, action);
    }

    /**
     * Entries are added in a fixed order and the sheet is shown last. The sheet is titled from
     * btn_backup_data and uses BackupAction; then come the unsorted entry, a plain item, three
     * toggles, an optional media-library toggle, an optional auto-delete toggle, the password
     * entry and the apply entry. z both adds the auto-delete toggle and is handed to
     * PasswordAction.
     */
    public final void showBackupMenu(boolean z, BackupOptions backupOptions) {
        String string;
        Context context = BaseApplication.instance;
        string = (context != null ? context : null).getString(R.string.btn_backup_data);

        // Same first-letter capitalization as in addOptionItem, repeated here for the sheet title
        // and again for two entry labels.
        if (string.length() > 0) {
            char firstChar = string.charAt(0);
            StringBuilder titleBuilder = new StringBuilder();
            string = StringConcat.appendTail(titleBuilder,
                    Character.isLowerCase(firstChar) ? CharUtils.toUpperCase(firstChar, Locale.getDefault()) : String.valueOf(firstChar),
                    string, 1);
        }

        Action action = new BackupAction(1, this);
        OptionSheet actionMenu = new OptionSheet(
                12,
                action,
                string,
                false
        );
        Context ctx = BaseApplication.instance;
        string = (ctx != null ? ctx : null).getString(R.string.category_by_unsorted);

        if (string.length() > 0) {
            char firstChar = string.charAt(0);
            StringBuilder titleBuilder = new StringBuilder();
            string = StringConcat.appendTail(titleBuilder,
                    Character.isLowerCase(firstChar) ? CharUtils.toUpperCase(firstChar, Locale.getDefault()) : String.valueOf(firstChar),
                    string, 1);
        }

        OptionSheet.addOption$default(
                actionMenu,
                string,
                null,
                null,
                false,
                false,
                new IconRes(53),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new OrientationFactory(6, this),
                524254
        );

        Context ctx2 = BaseApplication.instance;
        string = (ctx2 != null ? ctx2 : null).getString(R.string.menu_qs_provider_multiple);
        // Added through addItem with no handler attached here, unlike the entries around it.
        actionMenu.addItem(string);

        // Each pair supplies the check-state reader and the click handler for one BackupOptions
        // entry. OptionAction and FlagToggle use index 0 here and index 1 for the auto-delete
        // entry.
        Action getAction = new OptionAction(backupOptions, 0);
        Action flag = new FlagToggle(backupOptions, 0);
        addOptionItem(actionMenu, R.string.menu_qs_provider_all, getAction, flag);

        getAction = new ActionTask4(2, backupOptions);
        flag = new DispatchTask4(2, backupOptions);
        addOptionItem(actionMenu, R.string.menu_settings, getAction, flag);

        getAction = new OrientationFactory(5, backupOptions);
        flag = new ActionRunner4(5, backupOptions);
        addOptionItem(actionMenu, R.string.pla_act_prop_channel, getAction, flag);

        // Shown only when bit 0x80 of Flags.state is set: a state of 0x81 shows it, and 0x7F hides
        // it.
        if ((Flags.state & 0x80) == 0x80) {
            getAction = new LibraryAction(5, backupOptions);
            flag = new DispatchingLambda(3, backupOptions);
            addOptionItem(actionMenu, R.string.settings_media_library, getAction, flag);
        }

        if (z) {
            getAction = new OptionAction(backupOptions, 1);
            flag = new FlagToggle(backupOptions, 1);
            addOptionItem(actionMenu, R.string.auto_delete_backup_after_restore, getAction, flag);
        }

        Context ctx3 = BaseApplication.instance;
        string = (ctx3 != null ? ctx3 : null).getString(R.string.ask_add_pwd_to_protect_data);
        // PasswordAction receives backupOptions twice, along with this menu and z.
        PasswordAction okAction = new PasswordAction(backupOptions, this, z, backupOptions);

        // The check mark is set from whether backupOptions.password is non-null at the moment the
        // sheet is built.
        OptionSheet.addOption$default(
                actionMenu,
                string,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                backupOptions.password != null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                okAction,
                523262
        );

        Context ctx4 = BaseApplication.instance;
        string = (ctx4 != null ? ctx4 : null).getString(R.string.settings_provider_select_apply);

        if (string.length() > 0) {
            char firstChar = string.charAt(0);
            StringBuilder titleBuilder = new StringBuilder();
            string = StringConcat.appendTail(titleBuilder,
                    Character.isLowerCase(firstChar) ? CharUtils.toUpperCase(firstChar, Locale.getDefault()) : String.valueOf(firstChar),
                    string, 1);
        }

        // The apply entry hands this menu and backupOptions to TaskInvoker2 with kind 3.
        OptionSheet.addOption$default(
                actionMenu,
                string,
                null,
                null,
                false,
                false,
                new IconRes(75),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new TaskInvoker2(this, 3, backupOptions),
                524254
        );

        actionMenu.show(activity);
    }

    /**
     * The ResultHolder is dismissed first, on the calling thread, in every case; a null str2 then
     * only shows the error message. Otherwise str becomes the title and str2 the URL for five
     * restore entries. The entries differ only in the ConfigFlags value their action passes to
     * startTask: 0x78, 0x7E, 0x76, 0x7D and 0x7B, in menu order.
     */
    public final void showRestoreOptions(Activity activity, String str, String str2, ResultHolder callback) {
        callback.dismiss();
        if (str2 == null) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context ctx = BaseApplication.instance;
            UiUtils.showMessage(uiUtils, activity, (ctx != null ? ctx : null).getString(R.string.error_occurred));
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                String restoreTitle = str;
                String restoreUrl = str2;
                Activity restoreActivity = activity;
                ActivityBackupMenu activityBackupMenu = ActivityBackupMenu.this;
                // Any exception while building or showing the sheet is logged rather than thrown
                // on the main thread.
                try {
                    Context ctx = BaseApplication.instance;
                    String string = (ctx != null ? ctx : null).getString(R.string.restore_state);
                    Action<UnitObject> action = activityBackupMenu.onDone;
                    OptionSheet menu = new OptionSheet(
                            12,
                            action,
                            string,
                            false
                    );
                    
                    Context ctx2 = BaseApplication.instance;
                    String opt1 = (ctx2 != null ? ctx2 : null).getString(R.string.category_by_unsorted);
                    Action act1 = new UnsortedAction(activityBackupMenu, restoreActivity, restoreUrl, restoreTitle);
                    OptionSheet.addOption$default(menu, opt1, null, null, false, false, new IconRes(53), null, null, null, null, null, false, null, null, false, null, null, null, act1, 524254);

                    Context ctx3 = BaseApplication.instance;
                    String opt2 = (ctx3 != null ? ctx3 : null).getString(R.string.settings_provider);
                    Action act2 = new ProviderAction(activityBackupMenu, restoreActivity, restoreUrl, restoreTitle);
                    OptionSheet.addOption$default(menu, opt2, null, null, false, false, new IconRes(25), null, null, null, null, null, false, null, null, false, null, null, null, act2, 524254);

                    Context ctx4 = BaseApplication.instance;
                    String prefix = (ctx4 != null ? ctx4 : null).getString(R.string.settings_provider);
                    Context ctx5 = BaseApplication.instance;
                    // The merge entry's label joins two strings as "A (B)": the provider label,
                    // then the merge_data text in parentheses.
                    String opt3 = prefix + " (" + (ctx5 != null ? ctx5 : null).getString(R.string.merge_data) + ")";
                    Action act3 = new MergeDataAction(activityBackupMenu, restoreActivity, restoreUrl, restoreTitle);
                    OptionSheet.addOption$default(menu, opt3, null, null, false, false, new IconRes(83), null, null, null, null, null, false, null, null, false, null, null, null, act3, 524254);

                    Context ctx6 = BaseApplication.instance;
                    String opt4 = (ctx6 != null ? ctx6 : null).getString(R.string.menu_settings);
                    Action act4 = new SettingsAction(activityBackupMenu, restoreActivity, restoreUrl, restoreTitle);
                    OptionSheet.addOption$default(menu, opt4, null, null, false, false, new IconRes(72), null, null, null, null, null, false, null, null, false, null, null, null, act4, 524254);

                    Context ctx7 = BaseApplication.instance;
                    String opt5 = (ctx7 != null ? ctx7 : null).getString(R.string.pla_act_prop_channel);
                    Action act5 = new ChannelPropAction(activityBackupMenu, restoreActivity, restoreUrl, restoreTitle);
                    OptionSheet.addOption$default(menu, opt5, null, null, false, false, new IconRes(73), null, null, null, null, null, false, null, null, false, null, null, null, act5, 524254);

                    menu.show(restoreActivity);
                } catch (Exception e) {
                    AppUtils.logError(e, null);
                }
            }
        };
        // The delay is the constant -1, so this branch is always taken and the runnable is queued
        // with post, to run after the current main-thread work.
        if (((long) -1) <= 0) {
            TaskUtils.mainHandler.getValue().post(runnable);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(runnable, (long) -1);
        }
    }

    /**
     * Unlike showRestoreOptions, this method leaves dismissal of the ResultHolder to
     * ResultRunnable on the main thread instead of doing it before posting; scheduling is the same
     * immediate post.
     */
    public final void postResult(Activity activity, String str, ResultHolder resultHolder) {
        Runnable runnable = new ResultRunnable(resultHolder, str, activity, this);
        if (((long) -1) <= 0) {
            TaskUtils.mainHandler.getValue().post(runnable);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(runnable, (long) -1);
        }
    }
}
