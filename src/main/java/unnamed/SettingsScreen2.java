/*
 * Builds the premium account settings menus as OptionSheet instances shown on the held activity.
 * Construction posts a main-thread task that shows the settings sheet when Session3.current
 * already holds a session, or else opens a PasswordPromptDialog whose callback shows it
 * afterwards. showPremiumSettings rebuilds the whole sheet from the current session on every call,
 * and the actions it attaches receive this screen so they can call back into it.
 * showChangePasswordDialog rebuilds its sheet from the three password values it is given, and
 * syncDevice starts a sync through PremiumManager.syncClient.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SettingsScreen2 {
    public static final int defaultFlags = 0;
    public static final long delayMillis = Integer.valueOf(1500).longValue();

    /**
     * Every sheet is shown on this activity; SafeInvokeTask and SafeStringCallbackTask check its
     * isFinishing before calling back.
     */
    public final Activity activity;
    /**
     * Handed to the premium OptionSheet and to PasswordPromptDialog. The change-password sheet
     * puts a DismissCallback in that slot instead.
     */
    public final Action<UnitObject> onComplete;

    public SettingsScreen2(Activity activity, Action<UnitObject> onComplete) {
        this.activity = activity;
        this.onComplete = onComplete;
        // The delay is fixed at -1, so the check below always posts the task at once with post;
        // postDelayed is reached only if this value is made positive.
        long delay = Integer.valueOf(-1).longValue();
        Runnable task = new Runnable() {
            @Override public final void run() {
                try {
                    // Session3.current is read when the task runs on the main thread, not at
                    // construction time.
                    if (Session3.current != null) {
                        showPremiumSettings();
                        return;
                    }
                    // With no session, a PasswordPromptDialog is opened, and its
                    // ShowSettingsCallback redraws this screen once it is invoked.
                    new PasswordPromptDialog(activity, onComplete, new ShowSettingsCallback(SettingsScreen2.this));
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
    }

    /**
     * Rebuilds the change-password sheet from the three values entered so far. Any of them may be
     * null, in which case its row shows no summary. Each row's action is given the other two
     * values along with this screen.
     */
    public final void showChangePasswordDialog(String currentPassword, String newPassword, String confirmPassword) {
        Character maskChar = '*';
        // The sheet is titled with the stored login, and DismissCallback(this, 1) takes the slot
        // that onComplete fills in the premium sheet.
        String login = PremiumManager.account.login.get();
        DismissCallback dismissCallback = new DismissCallback(this, 1);
        OptionSheet menu = new OptionSheet(12, dismissCallback, login, false);
        String currentLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.password);
        // Each field shows its value masked, one mask character per entered character.
        String maskedCurrent;
        // Example: a current password of length 5 gives a list of five '*' characters joined with
        // the MaskSeparatorStrings separator, so the row reveals only the length.
        if (currentPassword != null) {
            ArrayList list = new ArrayList<>(currentPassword.length());
            for (int i = 0; i < currentPassword.length(); i++) {
                list.add(maskChar);
            }
            maskedCurrent = ListUtils.joinToString(list, MaskSeparatorStrings.decode(3), null, null, null, 62);
        } else {
            maskedCurrent = null;
        }
        OptionSheet.addOption$default(menu, currentLabel, maskedCurrent, null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                null, null, new OldPasswordInputAction(this, newPassword, confirmPassword), 524284);
        // This plain item sits between the current-password row and the two rows for the new value
        // and its confirmation.
        menu.addItem((BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.change_password));
        String newLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.password);
        String maskedNew;
        if (newPassword != null) {
            ArrayList list = new ArrayList<>(newPassword.length());
            for (int i = 0; i < newPassword.length(); i++) {
                list.add(maskChar);
            }
            maskedNew = ListUtils.joinToString(list, MaskSeparatorStrings.decode(3), null, null, null, 62);
        } else {
            maskedNew = null;
        }
        OptionSheet.addOption$default(menu, newLabel, maskedNew, null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                null, null, new NewPasswordInputAction(this, currentPassword, confirmPassword, 0), 524284);
        String confirmLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.password);
        String maskedConfirm;
        if (confirmPassword != null) {
            ArrayList list = new ArrayList<>(confirmPassword.length());
            for (int i = 0; i < confirmPassword.length(); i++) {
                list.add(maskChar);
            }
            maskedConfirm = ListUtils.joinToString(list, MaskSeparatorStrings.decode(3), null, null, null, 62);
        } else {
            maskedConfirm = null;
        }
        OptionSheet.addOption$default(menu, confirmLabel, maskedConfirm, null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                null, null, new ConfirmPasswordInputAction(currentPassword, 1, newPassword, this), 524284);
        // The submit option is added only when all three values are non-null after trimToNull.
        // DeferredAction10 (the change) receives the trimmed values and also the raw newPassword.
        String current = CoroutineIntrinsics.trimToNull(currentPassword);
        String updated = CoroutineIntrinsics.trimToNull(newPassword);
        String confirmed = CoroutineIntrinsics.trimToNull(confirmPassword);
        if (current != null && updated != null && confirmed != null) {
            OptionSheet.addOption$default(menu, (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.change_password), null, null, false, false,
                    new IconRes(42), null, null, null, null, null, false, null, null, false, null, null, null,
                    new DeferredAction10(updated, confirmed, this, current, newPassword), 524254);
        }
        menu.show(activity);
    }

    /** Called once an account action's result is shown (ResultToast): the premium settings show again. */
    public final void onActionFinished() {
        showPremiumSettings();
    }

    /**
     * Rebuilds the full premium sheet from scratch, so callers redraw by calling it again. With no
     * session, only the titled sheet with no rows is shown.
     */
    public final void showPremiumSettings() {
        String premiumTitle = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.settings_premium);
        Action<UnitObject> onComplete = this.onComplete;
        OptionSheet menu = new OptionSheet(12, onComplete, premiumTitle, false);
        // Session3.current is read once into session so that every section below is built from the
        // same snapshot.
        AccountState session = Session3.current;
        if (session != null) {
            // str is this device's id. It is compared with device ids and backup ids below to mark
            // the current device.
            String str = DeviceIds.of(Constants.rawDeviceId());
            String loginLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.provider_field_login);
            String loginValue = PremiumManager.account.login.get();
            // The login summary is the localized label, a decoded separator and the stored login.
            String loginText = StringBuilders.of(loginLabel).append(RandomStrings.decode(0)).append(loginValue).toString();
            OptionSheet.addSummary$default(menu, loginText, null, 2);
            String modeLabel;
            // modeLabel depends on whether the device profile is configured as a phone, and it is
            // reused later in the current device's caption.
            if (DeviceProfileProvider.current().config.phone) {
                modeLabel = WordStrings.decode(4);
            } else {
                modeLabel = SuffixStrings2.decode(1);
            }
            String modeText = StringBuilders.of(modeLabel).append(StringTable2.decodeString(3)).append(str).toString();
            OptionSheet.addSummary$default(menu, modeText, null, 2);
            menu.separator = LookupStrings.decode(2);
            PlaybackRequest controller = PremiumManager.purchaseConfig;
            if (controller.allowPause) {
                AttrValueRange range = controller.source;
                // The buy row appears only when purchaseConfig.allowPause is set and maxDevices
                // lies inside the inclusive source range. For example, range 1..5 shows it with
                // maxDevices 5 and hides it with maxDevices 6.
                if (range.start <= session.maxDevices && session.maxDevices <= range.end) {
                    String buyText = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.settings_premium_toggle_btn_buy_add);
                    OptionSheet.addOption$default(menu, buyText, null, null, false, false, new IconRes(41), null, new IconRes(22), null, null, null, false, null, null, false, null, null, null, new AddDevicesAction(session, 1, this), 524126);
                }
            }
            // The used count adds extraDevices to the listed devices. For example, 2 listed plus 1
            // extra with maxDevices 5 puts 3 and 5 around the decoded separator.
            int plus = session.devices.size() + session.extraDevices;
            int minus = session.maxDevices;
            String deviceWord = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.unique_devices);
            String deviceStatus = plus + PrefixStrings.decode(2) + minus + StringTable2.decodeString(3) + deviceWord;
            menu.addItem(deviceStatus);
            Iterable devices = (Iterable) session.devices;
            boolean matched;
            // An empty device list leaves matched false; otherwise the loop stops at the first
            // device id equal to str.
            if ((devices instanceof Collection) && ((Collection) devices).isEmpty()) {
                matched = false;
            } else {
                matched = false;
                Iterator iter = devices.iterator();
                while (iter.hasNext()) {
                    AccountState.Device device = (AccountState.Device) iter.next();
                    if (Objects2.areEqual(device.id, str)) {
                        matched = true;
                        break;
                    }
                }
            }
            // When this device is not among the session's devices, an Activate row with the device
            // id as its summary is added before the device list.
            if (!matched) {
                String properId = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.btn_provider_activate);
                String currentDevice = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.current_device);
                String activateText = StringBuilders.of(properId).append(CountPrefixStrings.decode(0)).append(currentDevice).append(SuffixStrings.decode(0)).toString();
                IconRes activateIcon = new IconRes(86);
                ActivateDeviceAction activateCurrent = new ActivateDeviceAction(session, str, this);
                OptionSheet.addOption$default(menu, activateText, str, null, false, false, activateIcon, null, null, null, null, null, false, null, null, false, null, null, null, activateCurrent, 524252);
            }
            // Devices are sorted by addedTime with ExpiryComparator and then reversed, so rows run
            // in the opposite order of that comparison.
            Iterator iter = ((Iterable) ListUtils.reversed((Iterable) ListUtils.sortedWith((Iterable) session.devices, new ExpiryComparator<>()))).iterator();
            while (iter.hasNext()) {
                AccountState.Device device = (AccountState.Device) iter.next();
                boolean isTargetDevice = Objects2.areEqual(str, device.id);
                // The row title is the device name and id joined with the ListUtils default
                // settings.
                String deviceName = ListUtils.joinToString(ArrayUtils.listOf(new String[]{device.name, device.id}), null, null, null, null, 63);
                Activity activity3 = this.activity;
                // addedTime is in seconds, hence the multiplication by 1000. Now plus
                // TaskUtils.retryDelay minus that time is divided by one day in milliseconds and
                // truncated. For example, with retryDelay 0, a device added 36 hours ago gives 1.
                long daysDiff = (System.currentTimeMillis() + TaskUtils.retryDelay - device.addedTime * 1000L) / CoroutineIntrinsics.daysToMillis(1);
                String daysExpired = StringTable40.decodeString(1) + daysDiff + AgeSuffixStrings.decode(3);
                String enabledLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.settings_premium_source_enabled);
                List args2 = Arrays.asList(new String[]{daysExpired, enabledLabel});
                String statusText = ListUtils.joinToString((Iterable) args2, LookupStrings.decode(2), null, null, null, 62);
                String captionText;
                // Only the current device gets a second caption part made of modeLabel and the
                // current-device label; for the others captionText stays null.
                if (isTargetDevice) {
                    String currentDevice = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.current_device);
                    captionText = StringBuilders.of(modeLabel).append(StringTable2.decodeString(3)).append(currentDevice).toString();
                } else {
                    captionText = null;
                }
                String itemSeparator = LookupStrings.decode(2);
                List items = ArrayUtils.listOf(new String[]{statusText, captionText});
                UiUtils uiUtils = UiUtils.INSTANCE;
                // The span colors come from the theme attributes bg_light and fg_highlight,
                // resolved against the activity.
                int transparentColor = UiUtils.getThemeColor(R.attr.bg_light, activity3);
                int accentColor = UiUtils.getThemeColor(R.attr.fg_highlight, activity3);
                AttrValueRange format = new AttrValueRange(1, 1, 1);
                CharSequence formatted = UiUtils.joinSpanned(uiUtils, items, itemSeparator, accentColor, transparentColor, null, format, 112);
                // The current device gets a different icon from the others, and DeviceItemAction
                // is told whether the row is the current device.
                int iconResId = isTargetDevice ? 20 : 87;
                OptionSheet.addOption$default(menu, deviceName, formatted, null, false, false, new IconRes(iconResId), null, null, null, null, null, false, null, null, false, null, null, null, new DeviceItemAction(this, device, isTargetDevice), 524252);
            }

            String providerTitle = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.settings_provider);
            // The provider header counts cache entries against maxDevices, the same limit used for
            // the device count.
            int remaining = session.cacheEntries.size();
            int maxCache = session.maxDevices;
            String cacheStatus = StringJoiner2.decode(2) + providerTitle + CountPrefixStrings.decode(0) + remaining + PrefixStrings.decode(2) + maxCache + SuffixStrings.decode(0);
            menu.addItem(cacheStatus);
            List all = ProviderRegistry.allProviders;
            // The add-provider row needs a non-empty registry and free room. For example, 3
            // entries with maxDevices 3 hide it, while 2 entries show it.
            if (!((Collection) all).isEmpty() && session.cacheEntries.size() < session.maxDevices) {
                String addLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.btn_add_provider);
                OptionSheet.addOption$default(menu, addLabel, null, null, false, false, null, 358, new IconRes(22), null, null, null, false, null, null, false, null, null, null, new AddProviderAction(this, all, session, 1), 524094);
            }

            // Entries in the order of their value (SettingsOption 0 selects it).
            ArrayList items = new ArrayList(ListUtils.sortedWith((Iterable) session.cacheEntries, kotlin.comparisons.ComparisonsKt.compareBy(new SettingsOption(0))));
            int itemCount = items.size();
            for (int indexVar = 0; indexVar < itemCount; indexVar++) {
                AccountState.CacheEntry providerName = (AccountState.CacheEntry) items.get(indexVar);
                // An entry's key is its name (the group name in SwitchTask), shown as the label.
                OptionSheet.addOption$default(menu, providerName.key, null, null, false, false, null, 353, null, null, null, null, false, null, null, false, null, null, null, new ShowInfoAction(this, providerName), 524222);
            }

            // A null backup list is treated as empty, so the header shows 0, and a backup is
            // offered whenever backupLimit is above 0.
            List backupList = session.backups;
            int backupLimit = session.maxDevices;
            if (backupList == null) {
                backupList = EmptyList.EMPTY;
            }
            String backupLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.cfg_section_backup);
            int backupCount = backupList.size();
            String backupSummary = StringTableDecoderB.decode(3) + backupLabel + CountPrefixStrings.decode(0) + backupCount + PrefixStrings.decode(2) + backupLimit + SuffixStrings.decode(0);
            menu.addItem(backupSummary);
            // A backup can be made while under the limit, or to replace this device's existing backup.
            boolean canBackup;
            // Example: with a limit of 2 and two backups, a backup is offered only if one of them
            // has this device's id.
            if (backupList.size() >= backupLimit) {
                canBackup = false;
                Iterator iter8 = ((Iterable) backupList).iterator();
                while (iter8.hasNext()) {
                    AccountState.Success backupItem = (AccountState.Success) iter8.next();
                    if (Objects2.areEqual(backupItem.id, str)) {
                        canBackup = true;
                        break;
                    }
                }
            } else {
                canBackup = true;
            }
            if (canBackup) {
                String backupAction = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.btn_backup_data);
                LambdaAction backupHandler = new LambdaAction(str, 0, this);
                OptionSheet.addOption$default(menu, backupAction, null, null, false, false, null, 216, null, null, null, null, false, null, null, false, null, null, null, backupHandler, 524222);
            }

            // Backups are ordered by DeferredAction13Comparator(0). Each row is titled with the
            // name of the device that shares its id, or with the backup id when no device matches
            // or the name is null.
            Iterator iter9 = ((Iterable) ListUtils.sortedWith((Iterable) backupList, new DeferredAction13Comparator(0))).iterator();
            while (iter9.hasNext()) {
                AccountState.Success backup = (AccountState.Success) iter9.next();
                AccountState.Device match = null;
                Iterator deviceIter = ((Iterable) session.devices).iterator();
                while (deviceIter.hasNext()) {
                    AccountState.Device deviceItem = (AccountState.Device) deviceIter.next();
                    if (Objects2.areEqual(deviceItem.id, backup.id)) {
                        match = deviceItem;
                        break;
                    }
                }
                String backupName;
                if (match == null || (backupName = match.name) == null) {
                    backupName = backup.id;
                }
                // timestamp is in seconds and is converted to milliseconds before it is formatted
                // as an ISO date.
                String backupDate = DateFormats.formatIsoDate(backup.timestamp * 1000L);
                String dateSummary = StringTable40.decodeString(1) + backupDate;
                boolean selected = Objects2.areEqual(backup.id, str);
                // Only the backup whose id equals this device's id gets an icon.
                IconRes backupIcon = selected ? new IconRes(67) : null;
                DeferredAction13 backupAction = new DeferredAction13(this, backupName, backupDate, backup, 0);
                OptionSheet.addOption$default(menu, backupName, dateSummary, null, false, false, null, 215, backupIcon, null, null, null, false, null, null, false, null, null, null, backupAction, 524092);
            }

            String extendedLabel = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.settings_extended);
            menu.addItem(extendedLabel);
            // The change-password row is added only when session.hasPassword is false.
            if (!session.hasPassword) {
                String changePass = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.change_password);
                IconRes passwordIcon = new IconRes(42);
                IconRes checkIcon = new IconRes(24);
                DispatchingLambda passwordHandler = new DispatchingLambda(0, this);
                OptionSheet.addOption$default(menu, changePass, null, null, false, false, passwordIcon, null, checkIcon, null, null, null, false, null, null, false, null, null, null, passwordHandler, 524126);
            }

            // The logout row is present whenever a session exists.
            String logout = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.logout);
            IconRes logoutIcon = new IconRes(84);
            ViewsInitLambda logoutHandler = new ViewsInitLambda(0, this);
            OptionSheet.addOption$default(menu, logout, null, null, false, false, logoutIcon, null, null, null, null, null, false, null, null, false, null, null, null, logoutHandler, 524254);
        }
        // The sheet is shown even without a session, in which case it holds only the title.
        menu.show(this.activity);
    }

    /**
     * Starts a sync for the given device through PremiumManager.syncClient, passing whether its
     * count is above zero; nothing happens when no client is set. An IllegalStateException thrown
     * while starting is reported to the same SyncErrorHandler that SyncResultCallback receives,
     * and any other exception propagates.
     */
    public final void syncDevice(SyncState device) {
        SyncErrorHandler onError = new SyncErrorHandler(1, this);
        try {
            DeviceSyncClient client = PremiumManager.syncClient;
            if (client != null) {
                client.sync(device.id, device.count > 0, new SyncResultCallback(this, 0, onError));
            }
        } catch (IllegalStateException e) {
            onError.invoke(e.getMessage());
        }
    }
}
