/*
 * Keeps the user profiles in static state and builds the option sheets used to list, choose, edit
 * and delete them. loadProfiles fills the shared list from the stored PROFILES record, or with
 * just the active profile when multi-profile is off, and sets activeProfile. selectProfile and
 * removeProfile change the list and save it back through the same record. The sheet builders read
 * the list, sort it by name, and wire each row to an action that reopens a sheet or selects a
 * profile. Until loadProfiles runs, profiles is empty and activeProfile is the default built at
 * initialization.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ProfileManager {
    /**
     * loadProfiles and removeProfile replace the list as a whole, so a loop over an older list
     * keeps iterating its snapshot. selectProfile instead changes the selected flag of the items
     * in place.
     */
    public static CopyOnWriteArrayList<Profile> profiles = new CopyOnWriteArrayList<>();
    /**
     * Used until loadProfiles runs. When multi-profile is off, this same object becomes the only
     * entry in the list.
     */
    public static Profile activeProfile = new Profile("default", 0, 24, true);

    /**
     * Read once when the class initializes.
     */
    public static final boolean multiProfileEnabled = ActionMenus.FeatureFlags.multiProfile;

    /**
     * getProfileIcon returns defaultValue for builtin profiles and fallbackValue for an icon key
     * missing from the map.
     */
    public static final int defaultValue = 8;
    public static final int fallbackValue = 2084;

    /**
     * The icon map is built on first use, behind a synchronized lazy holder.
     */
    public static final SynchronizedLazyImpl iconMap = new SynchronizedLazyImpl(new ValueProvider4(10));

    /** The profile whose id the text holds, or null (also for text that holds no number). */
    public static Profile find(String id) {
        // The text is trimmed before parsing, so " 5 " finds id 5. If ids repeat, the first match
        // in list order wins.
        int value;
        try {
            value = Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        for (Profile profile : profiles) {
            if (profile.id == value) {
                return profile;
            }
        }
        return null;
    }

    public static boolean hasMultipleProfiles() {
        // True only with two or more profiles.
        return profiles.size() > 1;
    }

    public static int getProfileIcon(Profile profile) {
        // Example: a builtin profile gives 8, a non-builtin one whose key is in the map gives the
        // mapped value, and an unknown key gives 2084.
        if (profile.builtin) {
            return defaultValue;
        }
        Integer it = (Integer) ((Map) iconMap.getValue()).get(profile.iconKey);
        if (it != null) {
            return it.intValue();
        }
        return fallbackValue;
    }

    public static void loadProfiles() {
        if (!multiProfileEnabled) {
            profiles = new CopyOnWriteArrayList<>(Collections.singletonList(activeProfile));
            return;
        }
        // A missing record and a record with no data both fall back to a fresh list holding one
        // default profile.
        LogEvent stored = LogHub.PROFILES.load();
        ProfileList persisted = (stored != null ? (ProfileList) stored.data : null);
        if (persisted == null) {
            persisted = new ProfileList(Collections.singletonList(new Profile("default", 0, 24, true)));
        }
        profiles = new CopyOnWriteArrayList<>(persisted.items);
        // The first profile marked selected wins. Failing that, the first in the list is used, and
        // if the list is empty a new default profile is used.
        Profile selected = null;
        for (Profile it : profiles) {
            if (it.selected) {
                selected = it;
                break;
            }
        }
        if (selected == null) {
            selected = ListUtils.firstOrNull(profiles);
            if (selected == null) {
                selected = new Profile("default", 0, 24, true);
            }
        }
        // A builtin profile sets the active id to null, and any other profile sets it to its id as
        // text. selectProfile follows the same rule.
        ProcessHelper.INSTANCE.setActiveId(selected.builtin ? null : String.valueOf(selected.id));
        activeProfile = selected;
        // The lifecycle dispatch happens only when more than one profile exists.
        if (hasMultipleProfiles()) {
            LifecycleDispatcher.dispatch(new ListenerCallback(13));
        }
    }

    public static boolean matchesProfileParam(ProviderRegistry.ProviderEntry entry) {
        // A missing or blank prf, or an empty list, always matches. A prf naming an existing
        // profile matches only while that profile is active, and a prf naming no profile matches.
        // Example: with ids 1 and 2 and 2 active, "1" gives false, "2" gives true and "7" gives
        // true.
        String prf = AppUtils.trimToNull(entry.attributes.get("prf"));
        if (prf == null) {
            return true;
        }
        CopyOnWriteArrayList<Profile> list = profiles;
        if (list != null && list.isEmpty()) {
            return true;
        }
        for (Profile it : list) {
            if (Objects2.equal(String.valueOf(it.id), prf)) {
                return prf.equals(String.valueOf(activeProfile.id));
            }
        }
        return true;
    }

    /**
     * Does nothing when multi-profile is off or the profile is builtin. Every entry sharing the
     * profile's id is dropped and the profile is added in their place (a new one, as "add new"
     * makes it, joins the list), then the new list is persisted.
     */
    public static void removeProfile(final Profile profile) {
        if (multiProfileEnabled && !profile.builtin) {
            CopyOnWriteArrayList<Profile> list = profiles;
            ArrayList<Profile> arrayList = new ArrayList<>();
            for (Profile element : list) {
                if (element.id != profile.id) {
                    arrayList.add(element);
                }
            }
            // The profile is appended at the end, so it moves: [1, 2, 3] with profile 2 becomes
            // [1, 3, 2].
            profiles = new CopyOnWriteArrayList<>(ListUtils.plus(arrayList, profile));
            // The new list is saved right away through the same record that loadProfiles reads.
            LogHub.PROFILES.save(new LogEvent(null, null, new ProfileList(ListUtils.toList(profiles)), 7));
        }
    }

    /**
     * Builds the main sheet. It holds one row per profile in name order, then an add-new row, a
     * settings item, and, when allowed, a switch row. The callback is handed on to every row's
     * action.
     */
    public static void showProfileManager(final Action<UnitObject> callback, final Activity activity) {

        Context g2 = BaseApplication.instance;
        OptionSheet optionSheet = new OptionSheet(12, callback, (g2!=null? g2 : null).getString(R.string.user_profiles), false);

        List<Profile> allProfiles = ListUtils.toList(profiles);

        // Names are lower-cased with Locale.ROOT, so the order does not depend on the device
        // locale. Example: "bob" sorts before "Carl".
        List sortedList = ListUtils.sortedWith((Iterable) allProfiles, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                String name1 = ((Profile) first).name;
                if (name1.length() != 0) {
                    name1 = name1.toLowerCase(Locale.ROOT);
                }
                String name2 = ((Profile) second).name;
                if (name2.length() != 0) {
                    name2 = name2.toLowerCase(Locale.ROOT);
                }
                return BitOps.compareStrings(name1, name2);
            }
        });

        for (Object item : sortedList) {
            final Profile profile = (Profile) item;
            String name = profile.name;
            int icon = getProfileIcon(profile);
            boolean selected = profile.selected;
            // Each row takes its check mark from profile.selected and its icon from
            // getProfileIcon. A tap runs DispatchTask8 with the profile, activity and callback.
            OptionSheet.addOption$default(optionSheet, name, null, null, selected, true, null, Integer.valueOf(icon), null, null, null, null, false, null, null, false, null, null, null, new DispatchTask8(profile, activity, callback, 3), 524198);
        }

        Context g3 = BaseApplication.instance;
        // The add-new row is handled by ServiceDiscoveryTask with the same callback and activity.
        OptionSheet.addOption$default(optionSheet, (g3!=null? g3 : null).getString(R.string.add_new_item), null, null, false, true, null, 1794, null, null, null, null, false, null, null, false, null, null, null, new ServiceDiscoveryTask(1, callback, activity), 524206);

        Context g4 = BaseApplication.instance;
        optionSheet.addItem((g4!=null? g4 : null).getString(R.string.menu_settings));

        // This option is shown only when the UI is not locked and there is more than one profile.
        // Locked is the restricted mode that DeviceProfileProvider.current() reports.
        if (!DeviceProfileProvider.current().restricted && hasMultipleProfiles()) {
            Context g5 = BaseApplication.instance;
            // The switch shows its current state from SettingsDefaults2.optionBigZ.
            OptionSheet.addOption$default(optionSheet, (g5!=null? g5 : null).getString(R.string.cfg_ext_player_chooser), null, new IndexPredicate(17), false, false, null, null, null, null, null, SettingsDefaults2.optionBigZ.isEnabled(), false, null, null, false, null, null, null, new SwitchSupplier(18), 523258);
        }

        optionSheet.show(activity);
    }

    /**
     * Builds the action sheet for one profile, and both its action and its dismiss handlers reopen
     * showProfileManager. Activate appears only for an unselected profile. Rename, image and PIN
     * appear only for a non-builtin profile. Delete and copy-settings appear only for a profile
     * that is neither builtin nor selected.
     */
    public static final void showProfileActions(final Action<UnitObject> callback, final Profile profile, final Activity activity) {
        String name = profile.name;
        boolean builtin = profile.builtin;


        OptionSheet optionSheet = new OptionSheet(14, null, name, false);
        optionSheet.dismissOnBack = true;
        optionSheet.onAction = new Action() {
            @Override
            public final Object invoke() {
                ProfileManager.showProfileManager(callback, activity);
                return UnitObject.instance;
            }
        };


        if (!profile.selected) {
            Context g3 = BaseApplication.instance;
            OptionSheet.addOption$default(optionSheet, (g3!=null? g3 : null).getString(R.string.btn_provider_activate), null, null, false, false, null, null, null, null, null, Boolean.FALSE, false, null, null, false, null, null, null, new Action() {
                @Override
                public final Object invoke() {

                    // Activation passes a TaskSwitch callback to selectProfile, not the callback
                    // given to this sheet.
                    ProfileManager.selectProfile(profile, new TaskSwitch(20));
                    return UnitObject.instance;
                }
            }, 523262);
        }
        if (!builtin) {
            Context g43 = BaseApplication.instance;
            OptionSheet.addOption$default(optionSheet, (g43!=null? g43 : null).getString(R.string.ch_manage_rename), null, null, false, true, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new Action() {
                @Override
                public final Object invoke() {
                    Context g5 = BaseApplication.instance;
                    String string1 = (g5!=null? g5 : null).getString(R.string.ch_manage_rename);
                    // The rename dialog is prefilled with the current name, and RenameSaveAction
                    // receives the callback, profile and activity.
                    TextInputDialog dialog = new TextInputDialog(string1, false, null, null, 30);
                    TextInputDialog.setInputTextDefaults(dialog, profile.name, 2);
                    Action<UnitObject> action = callback;
                    Activity activityRef = activity;
                    dialog.buildDialog(activityRef, null, new RenameSaveAction(action, profile, activityRef));
                    return UnitObject.instance;
                }
            }, 524206);
            Context g2 = BaseApplication.instance;
            OptionSheet.addOption$default(optionSheet, (g2!=null? g2 : null).getString(R.string.change_image), null, null, false, true, null, getProfileIcon(profile), null, null, null, null, false, null, null, false, null, null, null, new Action() {
                @Override
                public final Object invoke() {
                    Context g6 = BaseApplication.instance;
                    String title = (g6!=null? g6 : null).getString(R.string.change_image);
                    ImageChangeAction onClose = new ImageChangeAction(callback, profile, activity);
                    OptionSheet sheet = new OptionSheet(12, onClose, title, false);
                    // The picker shows one row per icon-map entry and marks the row whose key
                    // equals the profile's iconKey. ImagePickAction receives that key.
                    Iterator it = ((Map) iconMap.getValue()).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String key = (String) entry.getKey();
                        int iconRes = ((Number) entry.getValue()).intValue();
                        boolean selected = Objects2.equal(profile.iconKey, key);
                        OptionSheet.addOption$default(sheet, key, null, null, selected, false, null, iconRes, null, null, null, null, false, null, null, false, null, null, null, new ImagePickAction(profile, key, activity, callback), 524214);
                    }

                    sheet.show(activity);
                    return UnitObject.instance;
                }
            }, 524206);

            String pinText;
            // The PIN row's subtitle is yes or no, depending only on whether pin is null.
            if (profile.pin == null) {
                Context g7 = BaseApplication.instance;
                pinText = (g7!=null? g7 : null).getString(R.string.no);
            } else {
                Context g7 = BaseApplication.instance;
                pinText = (g7!=null? g7 : null).getString(R.string.yes);
            }
            OptionSheet.addOption$default(optionSheet, "PIN", pinText, null, false, true, new IconRes(40), null, null, null, null, null, false, null, null, false, null, null, null, (Action) () -> {
                TextInputDialog dialog = new TextInputDialog("PIN", true, null, null, 28);
                TextInputDialog.setInputTextDefaults(dialog, profile.pin, 2);
                // The dialog is prefilled with the current PIN. PinSetAction and PinErrorAction
                // are its two handlers, and both receive the same callback, profile and activity.
                dialog.buildDialog(activity, new PinSetAction(callback, profile, activity), new PinErrorAction(callback, profile, activity));

                return UnitObject.instance;
            }, 524236);
        }
        if (!builtin && !profile.selected) {
            Context g8 = BaseApplication.instance;
            OptionSheet.addOption$default(optionSheet, (g8!=null? g8 : null).getString(R.string.btn_provider_delete), null, null, false, true, null, 1665, null, null, null, null, false, null, null, false, null, null, null, new Action() {
                @Override
                public final Object invoke() {
                    Context g9 = BaseApplication.instance;
                    String title = (g9!=null? g9 : null).getString(R.string.btn_provider_delete);
                    ProfileDeleteAction confirm = new ProfileDeleteAction(callback, profile, activity);
                    ProfileDeleteCancelAction cancel = new ProfileDeleteCancelAction(callback, profile, activity);
                    // Deletion goes through a confirm dialog, with ProfileDeleteAction on confirm
                    // and ProfileDeleteCancelAction on cancel.
                    OptionSheet.ConfirmDialogs.showConfirm(activity, title, null, null, null, confirm, cancel, 28);
                    return UnitObject.instance;
                }
            }, 524206);
        }
        if (!(builtin || profile.selected)) {
            Context g6 = BaseApplication.instance;
            String string2 = (g6!=null? g6 : null).getString(R.string.copy_settings_to_this_profile);
            OptionSheet.addOption$default(optionSheet, string2, null, null, false, false, new IconRes(38), null, null, null, null, null, false, null, null, false, null, null, null, new Action() {
                @Override
                public final Object invoke() {
                    ProcessHelper cache = ProcessHelper.INSTANCE;
                    String id = String.valueOf(profile.id);
                    List<Labels> items = ((Labels.Lookup) null).findAll(new SwitchedLambda(7));
                    for (Labels param : items) {
                        ProcessHelper processHelper = ProcessHelper.INSTANCE;
                        // Each setting found is stored under the key resolveKey builds for the
                        // target profile's id. flush runs once after the loop.
                        processHelper.store(param, processHelper.resolveKey(param, id), null);
                    }

                    ProcessHelper.flusher.flush();
                    return UnitObject.instance;
                }
            }, 524254);
        }

        optionSheet.onDismiss = new Action() {
            @Override
            public final Object invoke() {
                ProfileManager.showProfileManager(callback, activity);
                return UnitObject.instance;
            }
        };

        optionSheet.show(activity);
    }

    /**
     * A lighter chooser with no management rows. Profiles are ordered by IndexedComparator(2), and
     * a tap runs ProfileItemAction.
     */
    public static final void showProfileChooser(FragmentActivity chooser) {
        Context g4 = BaseApplication.instance;
        String title = (g4!=null? g4 : null).getString(R.string.user_profiles);

        OptionSheet optionSheet = new OptionSheet(8, new ActionLambda(18, chooser), title, false);

        List sorted = ListUtils.sortedWith((Iterable) ListUtils.toList(profiles), new IndexedComparator(2));
        for (Object item : (Iterable) sorted) {
            Profile profile = (Profile) item;
            String name = profile.name;
            int iconRes = getProfileIcon(profile);
            boolean selected = profile.selected;
            OptionSheet.addOption$default(optionSheet, name, null, null, selected, false, null, iconRes, null, null, null, null, false, null, null, false, null, null, null, new ProfileItemAction(profile, 8, chooser), 524214);
        }

        optionSheet.show(chooser);
    }

    public static void selectProfile(Profile profile, Action<UnitObject> callback) {
        // Does nothing when multi-profile is off.
        if (!multiProfileEnabled) {
            return;
        }
        for (Profile it : profiles) {
            // Every entry whose id equals the profile's id is marked selected and all others are
            // cleared, so duplicate ids end up all selected.
            it.selected = it.id == profile.id;
        }
        // The list is saved before activeProfile and the active id change. The shared cache is
        // cleared before the callback is scheduled.
        LogHub.PROFILES.save(new LogEvent(null, null, new ProfileList(ListUtils.toList(profiles)), 7));
        activeProfile = profile;
        ProcessHelper.INSTANCE.setActiveId(profile.builtin ? null : String.valueOf(profile.id));
        AppGlobals.shared.cache.clear();
        TaskUtils.schedule2(new DispatchingLambda(14, callback));
    }

    /**
     * Opens the action sheet for one profile. Any exception is logged through TaskUtils.logError
     * instead of being thrown.
     */
    public static final class ProfileTask implements Runnable {
        public final Activity activity;

        public final Profile profile;

        public final Action<UnitObject> callback;

        public ProfileTask(Action<UnitObject> callback, Profile profile, Activity activity) {
            this.activity = activity;
            this.profile = profile;
            this.callback = callback;
        }

        @Override
        public final void run() {
            try {

                Profile p = this.profile;
                ProfileManager.showProfileActions(this.callback, p, this.activity);


            } catch (Exception e) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
            }
        }
    }
    
    /**
     * Orders KotlinPair values by their key as strings. A key that is not a String fails the cast.
     */
    public static final class NameComparator<T> implements Comparator {
        @Override
        public final int compare(Object objA, Object objB) {
            return BitOps.compareStrings((String) ((KotlinPair) objA).first, (String) ((KotlinPair) objB).first);
        }
    }


    /**
     * Runs the callback once and logs any exception through TaskUtils.logError instead of throwing
     * it.
     */
    public static final class InvokeTask implements Runnable {
        public final Action<UnitObject> callback;

        public InvokeTask(Action<UnitObject> callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            try {
                this.callback.invoke();
            } catch (Exception e) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
            }
        }
    }
}
