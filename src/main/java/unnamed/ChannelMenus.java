/*
 * Builds and shows the option sheets for managing channel categories. Each method creates an
 * OptionSheet and adds options one at a time through addOption$default, then shows the sheet on
 * the activity. Each option carries an action object built from the category, the activity and the
 * caller's callback. Which options appear depends on the category's kind and on stored
 * preferences: the favorites and category-management levels, the lock flag, child mode, time shift
 * and whether Prefs.store is active. The nested helpers read the stored start category, which the
 * sheets compare against the category label.
 */
package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ChannelMenus {

    /**
     * Shows the sheet of actions applied to many channels of the category at once, with the
     * category label added as a summary. Options are appended in a fixed order, and some are added
     * only when their preference condition holds.
     */
    public static void showMultiChannelMenu(Category category, Activity activity, Action action) {
        String string = BaseApplication.context.getString(R.string.action_with_multiple_channels);
        OptionSheet menuDialog = new OptionSheet(12, new SortModeMenuAction(category, activity, action, 0), string, false);
        OptionSheet.addSummary(menuDialog, category.label, null, 2);
        // The two lazy holders and channelListAction are created once and passed to several
        // options, so every option on this sheet shares them instead of building its own.
        SynchronizedLazyImpl lazy = new SynchronizedLazyImpl<>(new ChannelMenus2(6, category));
        SynchronizedLazyImpl lazy2 = new SynchronizedLazyImpl<>(new ChannelMenus1(2, category));
        ChannelListAction channelListAction = new ChannelListAction(category, activity, action, 0);
        // The favorites option appears only when the favorites level is zero or more; a negative
        // level leaves it out.
        if ((int) PrefKeys.favoritesLevel.get(true) >= 0) {
            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.category_fav_channels), null, null, false, true, new IconRes(99), null, null, null, null, null, false, null, null, false, null, null, null, new FavoriteChannelsAction(activity, channelListAction, lazy, action, 0), 524238);
        }
        // The hide option gets lazy2, the holder built from ChannelMenus1, while most other
        // options get lazy.
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.channel_more_hide_desc), null, null, false, true, null, 447, null, null, null, null, false, null, null, false, null, null, null, new SubtitleTask(activity, category, lazy2, action, channelListAction, 0), 524206);
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.channel_move_cat), null, null, false, true, null, 593, null, null, null, null, false, null, null, false, null, null, null, new ChannelMoveAction(activity, channelListAction, category, lazy, action, 0), 524206);
        // Access restriction is offered only while Prefs.store is active and the category kind is
        // not editable.
        if (Prefs.store.isActive() && !category.kind.isEditable()) {
            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_man_restrict_access), null, null, false, true, null, 776, null, null, null, null, false, null, null, false, null, null, null, new RestrictAccessAction(activity, channelListAction, lazy, action, 0), 524206);
        }
        // The child-mode option is offered only while child mode is off.
        if (!PrefKeys.childMode.isEnabled()) {
            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_manage_child_on), null, null, false, true, null, 1677, null, null, null, null, false, null, null, false, null, null, null, new ChildModeAction(activity, channelListAction, lazy, action), 524206);
        }
        // Number, codec and tag options are added every time, each sharing channelListAction and
        // lazy.
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_opt_change_number), null, null, false, true, null, 932, null, null, null, null, false, null, null, false, null, null, null, new ActionRunnable3(channelListAction, activity, action, lazy, 0), 524206);
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.play_switch_codec), null, null, false, true, null, 1040, null, null, null, null, false, null, null, false, null, null, null, new SwitchFunction(channelListAction, activity, lazy, 2), 524206);
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.select_tags), null, null, false, true, null, 1272, null, null, null, null, false, null, null, false, null, null, null, new TagSelectAction(activity, channelListAction, lazy, action, 0), 524206);
        if (SettingsDefaults2.timeShiftEnabled.isEnabled()) {
            // The label is the time-shift title followed by the text UtcOffsets.describe(0)
            // returns.
            String label = Format4.concatLabel(BaseApplication.context.getString(R.string.cfg_time_shift_from_utc)).append(UtcOffsets.describe(0)).toString();
            OptionSheet.addOption$default(menuDialog, label, null, null, false, true, null, 2387, null, null, null, null, false, null, null, false, null, null, null, new TimeShiftAction(activity, category, channelListAction, lazy), 524206);
        }
        // Restore state uses lazy2, the same holder as the hide option, not lazy.
        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.restore_state), null, null, false, true, new IconRes(67), null, null, null, null, null, false, null, null, false, null, null, null, new ContextAction(channelListAction, activity, action, lazy2, 0), 524238);
        menuDialog.show(activity);
    }

    /**
     * Shows the management sheet for one category, or nothing at all. Nothing appears while the
     * lock flag is set or the category-management level is negative. Otherwise the kind picks the
     * sheet. Editable kinds whose ordinal is neither 15 nor 16 get the full sheet, and ordinal 16
     * gets a short rename sheet. Non-editable kinds get the sheet with hide, rename, type and
     * folder options. An editable kind with ordinal 15 shows nothing. rearrange may be null, which
     * drops the rearrange option.
     */
    public static void showCategoryMenu(Category category, Activity activity, Action action, Action1 rearrange) {
        int intValue = (int) PrefKeys.categoryManageLevel.get(true);
        Boolean cachedLock = ModeCache.locked;
        boolean locked;
        // The lock flag is read from Prefs once and then served from ModeCache.locked. A later
        // change to the pref is not seen here until that cache is cleared.
        if (cachedLock != null) {
            locked = cachedLock;
        } else {
            locked = PrefKeys.lock.getBoolean(true);
            ModeCache.locked = locked;
        }
        // The lock is tested first, so while it is set the level does not matter and no sheet is
        // built.
        if (!locked && intValue >= 0) {
            if (category.kind.isEditable()) {
                int ordinal = category.kind.ordinal();
                if (ordinal != 15) {
                    if (ordinal != 16) {
                        OptionSheet menuDialog = new OptionSheet(14, null, category.label, false);
                        // Clearing the list is offered only for the Recent kind.
                        if (category.kind == ChannelCategory.Recent) {
                            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.clear_list), null, null, false, false, new IconRes(37), null, null, null, null, null, false, null, null, false, null, null, null, new LazyValueSupplier2(3), 524254);
                        }
                        // Rearranging on this sheet needs both a non-null callback and
                        // ChannelFilters.rearrangeEnabled.
                        if (rearrange != null && ChannelFilters.rearrangeEnabled) {
                            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.pos_rearrange), null, null, false, true, null, 1211, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask2(rearrange, 1, category), 524206);
                        }
                        // The stored start category is compared with the label case-sensitively,
                        // because ignoreCase is false. The result sets the option's checked state
                        // and is passed to the toggle action.
                        boolean isStartCategory = kotlin.text.StringsKt.equals(category.label, PrefValues.read(StartupSettings.startCategory, ProfileKeys.forIndex(2)), false);
                        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.cat_manage_start_this_cat_on), null, null, false, false, null, null, null, null, null, isStartCategory, false, null, null, false, null, null, null, new StartThisCatAction(isStartCategory, category), 523262);
                        // Mark all viewed appears only for the New kind.
                        if (category.kind == ChannelCategory.New) {
                            OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.mark_all_viewed), null, null, false, false, null, 300, null, null, null, null, false, null, null, false, null, null, null, new MarkViewedAction(action, 1), 524222);
                        }
                        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.action_with_multiple_channels), null, null, false, true, null, 958, null, null, null, null, false, null, null, false, null, null, null, new MultiChannelAction(category, activity, action, 1), 524206);
                        // Recent categories get no sort-order option.
                        if (category.kind != ChannelCategory.Recent) {
                            String string = BaseApplication.context.getString(R.string.select_sort_order);
                            String subtitle;
                            // The subtitle only says whether a custom sort is set. It reads yes
                            // for any non-null selection and by default otherwise.
                            if (category.resolve().selection != null) {
                                subtitle = BaseApplication.context.getString(R.string.yes);
                            } else {
                                subtitle = BaseApplication.context.getString(R.string.by_default);
                            }
                            OptionSheet.addOption$default(menuDialog, string, subtitle, null, false, true, null, 1210, null, null, null, null, false, null, null, false, null, null, null, new DeferredTask3(category, activity, action, 3), 524204);
                        }
                        // The three editor slots' values are gathered, and the show-on-main-screen
                        // option is checked when category.key is among them.
                        List list = ArrayUtils.listOf(new String[]{SettingsDefaults2.primaryEditorLabel.value(), SettingsDefaults2.secondaryEditorLabel.value(), SettingsDefaults2.tertiaryEditorLabel.value()});
                        String string = BaseApplication.context.getString(R.string.show_on_main_screen);
                        OptionSheet.addOption$default(menuDialog, string, null, null, false, true, null, null, null, null, null, list.contains(category.key), false, null, null, false, null, null, null, new DispatchLambda(category, 1, activity), 523246);
                        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.categories_visibility), null, null, false, true, null, 2154, null, null, null, null, false, null, null, false, null, null, null, new WrappedAction(activity, 4, action), 524206);
                        OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.cfg_channel_manager_categories), null, null, false, false, new IconRes(73), null, null, null, null, null, false, null, null, false, null, null, null, new CategoriesCustomAction(activity, 0), 524254);
                        menuDialog.show(activity);
                        return;
                    }
                    OptionSheet menuDialog = new OptionSheet(14, null, category.label, false);
                    // This short sheet matches slots by a key made of the
                    // ChannelPrefixes.forKind(1) prefix followed by the label, not by
                    // category.key. The rename and show options both receive this same key.
                    String key = ChannelPrefixes.forKind(1) + category.label;
                    List<Labels> list = Arrays.asList(new Labels[]{SettingsDefaults2.primaryEditorLabel, SettingsDefaults2.secondaryEditorLabel, SettingsDefaults2.tertiaryEditorLabel});
                    OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_manage_rename), null, null, false, true, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new RenameChannelAction(category, activity, list, action, key), 524206);
                    String string = BaseApplication.context.getString(R.string.show_on_main_screen);
                    // Null slot values are skipped, so the option is checked only when a set slot
                    // holds exactly this key.
                    ArrayList<String> values = new ArrayList<>();
                    for (Labels slot : list) {
                        String value = slot.value();
                        if (value != null) {
                            values.add(value);
                        }
                    }
                    OptionSheet.addOption$default(menuDialog, string, null, null, false, true, null, null, null, null, null, values.contains(key), false, null, null, false, null, null, null, new ActionTask5(key, list, activity, 0), 523246);
                    menuDialog.show(activity);
                    return;
                }
            } else {
                OptionSheet menuDialog = new OptionSheet(14, null, category.label, false);
                // A category counts as hidden only when resolve().hidden is Boolean.TRUE, and a
                // null value counts as shown. The summary and the show-or-hide choice both follow
                // this one value, so exactly one of those two options is added.
                boolean hidden = Objects2.equal(category.resolve().hidden, Boolean.TRUE);
                if (hidden) {
                    OptionSheet.addSummary(menuDialog, null, R.string.ch_manage_status_hidden, 1);
                }
                if (hidden) {
                    OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_manage_show), null, null, false, true, null, 2071, null, null, null, null, false, null, null, false, null, null, null, new LambdaAction(category, 3, action), 524206);
                } else {
                    OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.channel_more_hide_desc), null, null, false, true, null, 447, null, null, null, null, false, null, null, false, null, null, null, new HideChannelAction(category, action, activity, 2), 524206);
                }
                OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.categories_visibility), null, null, false, true, null, 2154, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction3(activity, category, action, 0), 524206);
                OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.ch_manage_rename), null, null, false, true, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new RenameCategoryAction(category, activity, action, 0), 524206);
                // Changing the type needs a level above zero, while the sheet itself needs only
                // zero or more, so at level 0 this option is left out.
                if (intValue > 0) {
                    OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.change_category_type), null, null, false, true, null, category.kind.icon, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction13(activity, category, action, rearrange, 1), 524174);
                }
                // Unlike the editable sheet, this one offers rearranging whenever a callback is
                // given, without checking rearrangeEnabled.
                if (rearrange != null) {
                    OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.pos_rearrange), null, null, false, true, null, 1211, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask2(rearrange, 1, category), 524206);
                }
                if (Prefs.store.isActive()) {
                    String string = BaseApplication.context.getString(R.string.ch_man_restrict_access);
                    // The option is checked only when resolve().restricted is Boolean.TRUE.
                    boolean restricted = Objects2.equal(category.resolve().restricted, Boolean.TRUE);
                    OptionSheet.addOption$default(menuDialog, string, null, new RestrictLabel(3, category), false, false, null, null, null, null, null, restricted, false, null, null, false, null, null, null, new RestrictAction(6, category), 523258);
                }
                OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.action_with_multiple_channels), null, null, false, true, null, 958, null, null, null, null, false, null, null, false, null, null, null, new MultiChannelAction(category, activity, action, 0), 524206);
                // Same case-sensitive start-category test as the editable sheet, here handled by
                // StartCategoryToggle.
                boolean isStartCategory = kotlin.text.StringsKt.equals(category.label, PrefValues.read(StartupSettings.startCategory, ProfileKeys.forIndex(2)), false);
                OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.cat_manage_start_this_cat_on), null, null, false, false, null, null, null, null, null, isStartCategory, false, null, null, false, null, null, null, new StartCategoryToggle(isStartCategory, category), 523262);
                String string2 = BaseApplication.context.getString(R.string.select_sort_order);
                String subtitle;
                // Same yes-or-default subtitle rule as the editable sheet.
                if (category.resolve().selection != null) {
                    subtitle = BaseApplication.context.getString(R.string.yes);
                } else {
                    subtitle = BaseApplication.context.getString(R.string.by_default);
                }
                OptionSheet.addOption$default(menuDialog, string2, subtitle, null, false, true, null, 1210, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction(category, activity, action, 0), 524204);
                List list = ArrayUtils.listOf(new String[]{SettingsDefaults2.primaryEditorLabel.value(), SettingsDefaults2.secondaryEditorLabel.value(), SettingsDefaults2.tertiaryEditorLabel.value()});
                String string3 = BaseApplication.context.getString(R.string.show_on_main_screen);
                OptionSheet.addOption$default(menuDialog, string3, null, null, false, true, null, null, null, null, null, list.contains(category.key), false, null, null, false, null, null, null, new DispatchLambda(category, 1, activity), 523246);
                // The current folder name becomes the subtitle of the place-in-other-category
                // option.
                String otherCategoryName = category.resolve().folder;
                OptionSheet.addOption$default(menuDialog, BaseApplication.context.getString(R.string.place_in_other_category), otherCategoryName, null, false, true, null, 586, null, null, null, null, false, null, null, false, null, null, null, new PlaceInOtherAction(activity, category, action, rearrange, 0), 524204);
                menuDialog.show(activity);
            }
        }
    }

    /**
     * Shows one checkable choice per sort mode: the default, then keys 0 to 3 for the frequency,
     * provider, name and number modes. Choosing one runs SwitchTask4 with that choice's key.
     */
    public static void showSortModeMenu(Category category, Activity activity, Action action) {
        String string = BaseApplication.context.getString(R.string.settings_channel_sort_mode);
        OptionSheet menuDialog = new OptionSheet(12, new SortModeMenuAction(category, activity, action, 2), string, false);
        Integer num = category.resolve().selection;
        KotlinPair[] pairArr = new KotlinPair[5];
        // The null key stands for no custom sort, so it matches a category whose selection is
        // null.
        pairArr[0] = new KotlinPair<>(null, BaseApplication.context.getString(R.string.by_default));
        pairArr[1] = new KotlinPair<>(0, BaseApplication.context.getString(R.string.settings_channel_sort_mode_freq));
        pairArr[2] = new KotlinPair<>(1, BaseApplication.context.getString(R.string.settings_channel_sort_mode_prov));
        pairArr[3] = new KotlinPair<>(2, BaseApplication.context.getString(R.string.settings_channel_sort_mode_name));
        pairArr[4] = new KotlinPair<>(3, BaseApplication.context.getString(R.string.settings_channel_sort_mode_numb));
        // Each pair becomes a map entry from sort key to title, and one option is added per entry.
        for (Map.Entry entry : ((Map<?, ?>) MapUtils.toMap((List) java.util.Arrays.asList(pairArr))).entrySet()) {
            Integer num2 = (Integer) entry.getKey();
            // The choice whose key equals the category's current selection is shown as checked.
            OptionSheet.addOption$default(menuDialog, (String) entry.getValue(), null, null, false, true, null, null, null, null, null, Objects2.equal(num, num2), false, null, null, false, null, null, null, new SwitchTask4(category, activity, action, num2, 0), 523246);
        }
        menuDialog.show(activity);
    }

    /** The channel list's start settings: the category it opens with (its label; empty for none). */
    public static final class StartupSettings {
        /**
         * Read through PrefValues.read with ProfileKeys.forIndex(2), and read ignores that second
         * argument.
         */
        public static final PrefKeys<String> startCategory = new PrefKeys<>("start_category", "");
    }

    /** The property a setting is read for (the index of the delegated property, as compiled). */
    public static final class ProfileKeys {
        /**
         * Boxes the index; PrefValues.read receives it but does not use it.
         */
        public static Integer forIndex(int index) {
            return Integer.valueOf(index);
        }
    }

    /** Reads a setting's current value (the delegated property's getValue). */
    public static final class PrefValues {
        /**
         * Returns setting.get(true) for any property argument, so the second parameter has no
         * effect.
         */
        public static <T> T read(PrefKeys<T> setting, Object property) {
            return setting.get(true);
        }
    }
}
