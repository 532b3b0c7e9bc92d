/*
 * Builds the settings sheets for one provider entry and writes its changes back. buildMenu
 * assembles the main sheet from config.attributes, in sections whose rows come from showPicker,
 * addTextField and addToggle, and the provider's handler adds its own rows through onEvent.
 * showAddItemMenu and showCategoryList show two sub-sheets. Actions such as SaveCallback and
 * ChangeCallback change attributes, persist every provider and then show a sheet again, which is
 * how new values appear. The activity is shared by all sheets and dialogs.
 */
package unnamed;

import static studio.daldefen.ottnavigator.BaseApplication.context;

import android.app.Activity;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

public final class ItemEditor {
    /**
     * Read only in buildMenu, where it is passed as an argument of the M3U file row.
     */
    public boolean hasPending;
    public final Activity activity;
    /**
     * Provider entry being edited. Its attributes map holds every value the rows show and change,
     * and encryptAndSave writes those changes out, as in runAndSave.
     */
    public final ProviderRegistry.ProviderEntry config;

    public ItemEditor(final Activity activity, final ProviderRegistry.ProviderEntry config) {
        this.activity = activity;
        this.config = config;

        // An entry that isn't listed gets a cannot-be-edited message and no sheet at all.
        if (!config.isListed()) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, context.getString(R.string.can_not_be_edited));
        } else {
            buildMenu();
        }
    }

    /**
     * Shows a reload-data confirmation that times out after 20 × 1000.0 ms, i.e. 20 seconds, with
     * SwitchTask5 and LambdaTask as its two actions. ChangeCallback calls it after saving category
     * changes, instead of rebuilding the menu.
     */
    public static final void showCategoryList$reload(ItemEditor editor) {
        Activity activity = editor.activity;
        String message = context.getString(R.string.reload_data);
        long durationMillis = (long) ResourceUtils.multiply(20, 1000.0);

        OptionSheet.ConfirmDialogs.showConfirm(activity, message, null, new TimeoutMs(durationMillis),
                null, new SwitchTask5(13, editor), new LambdaTask(15, editor), 20);
    }

    /**
     * Adds one row that shows the current choice of a picker over options (stored value to display
     * text), and PickerClickAction gets the options, key and current value to handle a tap. Bit
     * 0x10 of flags clears dismiss, 0x20 drops the icon, 0x40 drops the color and 0x80 clears
     * isChecked. For example, flags 160 (0x80|0x20) keep dismiss and the color but drop the icon
     * and clear isChecked.
     */
    public static void showPicker(ItemEditor editor, OptionSheet menu, String title, String attrKey, Map options,
            IconRes itemIcon, Integer color, int flags) {
        // Flag bits select which optional arguments fall back to their defaults
        boolean dismiss = (flags & 0x10) == 0;
        IconRes icon = (flags & 0x20) != 0 ? null : itemIcon;
        Integer color2 = (flags & 0x40) != 0 ? null : color;
        boolean isChecked = (flags & 0x80) == 0;

        // An unset attribute falls back to the key that buildMenu gives the extra single-entry
        // option in each picker map, so the row shows that option's text.
        String value = editor.config.attributes.get(attrKey);
        if (value == null) {
            value = PackedStringTableAlt.decodeString(3);
        }

        // A value that isn't among the options is shown raw, passed through trimToNull.
        String displayValue = (String) options.get(value);

        OptionSheet.addOption$default(menu, title, displayValue == null ? AppUtils.trimToNull(value) : displayValue, null,
                false, dismiss, icon, color2, null, null, null, null, false,
                null, null, false, null, null, null,
                new PickerClickAction(title, options, isChecked, editor, value, dismiss, attrKey), 524172);
    }

    /**
     * Runs action if one is given, then writes every provider (ProviderRegistry.allProviders as
     * JSON) through encryptAndSave, so a single edit saves the whole registry. With a null action
     * it only saves.
     */
    public static void runAndSave(Action action) {
        if (action != null) {
            action.invoke();
        }

        Prefs.INSTANCE.getClass();
        ProviderRegistry.encryptAndSave(Prefs.holder.getPrefs(), ProviderRegistry.toJson(ProviderRegistry.allProviders));
    }

    /**
     * Adds a row showing the attribute under key, and TextFieldClickAction handles taps. Bit 8 of
     * flags clears dismiss, 0x10 drops the icon and 0x20 drops the default color 16. For example,
     * flags 40 (0x20|8) give dismiss false, keep the icon and drop the color, while 24 (0x10|8)
     * keep color 16 and drop the icon.
     */
    public static void addTextField(ItemEditor editor, OptionSheet menu, String label, String key, IconRes itemIcon,
            int flags) {
        Integer color = 16;
        boolean dismiss = (flags & 8) == 0;
        IconRes icon = (flags & 0x10) != 0 ? null : itemIcon;
        Integer color2 = (flags & 0x20) != 0 ? null : color;
        OptionSheet.addOption$default(menu, label, editor.config.attributes.get(key), null, false, dismiss, icon, color2, null,
                null, null, null, false, null, null, false,
                null, null, null, new TextFieldClickAction(label, editor, key, 3),
                524172);
    }

    /**
     * Adds a checkbox row for the attribute under key, checked when it equals
     * StringTable20.getString(4). invert flips this, so an attribute with another value, or none,
     * shows as checked. Both cases share TaskRunner6 but use different listener objects.
     */
    public final void addToggle(OptionSheet menu, String label, String key, boolean invert) {
        if (!invert) {
            final boolean checked = Objects2.equals(config.attributes.get(key),
                    StringTable20.getString(4));
            OptionSheet.addOption$default(menu, label, null, new SwitchFunction2(this, 2, key), false, false, null, null, null,
                    null, null, checked, false, null, null, false,
                    null, null, null, new TaskRunner6(key, 10, this), 523258);
            return;
        }
        final boolean checked = !Objects2.equals(config.attributes.get(key),
                StringTable20.getString(4));
        OptionSheet.addOption$default(menu, label, null, new ActionDispatcher8(this, 5, key), false, false, null, null, null,
                null, null, checked, false, null, null, false,
                null, null, null, new TaskRunner6(key, 10, this), 523258);
    }

    /**
     * Lists the key/value items stored as a JSON object in one attribute, one row per entry with
     * EntryEditAction, plus a final row that adds a new item. Every row's action receives the same
     * parsed filters map.
     */
    public final void showAddItemMenu() {
        String title = HeaderTitleStrings.decode(0);

        ActionInvoker3 action = new ActionInvoker3(this, 0);
        OptionSheet menu = new OptionSheet(12, action, title, false);

        Map filters = JsonUtils.parseJsonToStringMap(config.attributes.get(ShuffledTextReader.readText(2)));

        for (Map.Entry entry : (Set<Map.Entry>) filters.entrySet()) {
            OptionSheet.addOption$default(menu, (CharSequence) entry.getKey(), (CharSequence) entry.getValue(), null, false,
                    false, null, 447, null, null, null, null, false, null, null, false, null, null, null,
                    new EntryEditAction(filters, this, entry, 7), 524220);
        }

        OptionSheet.addOption$default(menu, context.getString(R.string.add_new_item), null, null, false, false, null, 1044, null,
                null, null, null, false, null, null, false,
                null, null, null, new MultiTask(this, 7, filters), 524222);
        menu.show(activity);
    }

    /**
     * The M3U file row: switches direct opening of the file (the attribute that isDirectlyOpenable
     * reads, "1" when on) over, saves every provider and rebuilds the sheet to show it.
     */
    public final void apply() {
        final boolean open = config.isDirectlyOpenable();
        runAndSave(new Action<Object>() {
            @Override
            public Object invoke() {
                config.attributes.put("", open ? null : "1");
                return UnitObject.instance;
            }
        });
        buildMenu();
    }

    /**
     * Rebuilt from scratch on each call, so callers such as RebuildAction and apply run it after
     * changing attributes to show the new values. Which rows appear depends on the entry: file
     * entries, TV-only types and directly openable entries each lose some rows. The provider's
     * handler adds rows at each section through onEvent, and it also supplies the picker options
     * and the concurrency default.
     */
    public final void buildMenu() {
        Integer pickerColor = 2215;
        Integer fieldColor = 1876;

        OptionSheet menu = new OptionSheet(14, null, context.getString(NPFog.d(2138595624)), false);

        String name = config.name;
        ThreadSafeCache<String, String> attrs = config.attributes;

        OptionSheet.addSummary$default(menu, name, null, 2);
        String providerName = config.getProviderName();
        if (providerName != null) {
            OptionSheet.addSummary$default(menu, providerName, null, 2);
        }
        // The same separator joins the item-list summary further down.
        menu.separator = LookupStrings.decode(2);

        // The option key has a default when unset, and its codec entry gives the label resource
        // shown as the row value.
        String optionKey = attrs.get(OptionKeyStrings.decode(1));
        if (optionKey == null) {
            optionKey = DefaultOptionStrings.decode(3);
        }

        String str = context.getString(NPFog.d(2138596512));

        Prefs.INSTANCE.getClass();
        KotlinPair optionEntry = (KotlinPair) Prefs.codecMap.getValue().get(optionKey);

        String defaultValue;
        // No codec entry leaves the row without a value, and a label resource of 0 shows the
        // decoded default string instead.
        if (optionEntry != null) {
            int labelRes = ((Number) optionEntry.second).intValue();
            if (labelRes == 0) {
                defaultValue = PackedStringTableAlt.decodeString(3);
            } else {
                defaultValue = context.getString(labelRes);
            }
        } else {
            defaultValue = null;
        }

        OptionSheet.addOption$default(menu, str, defaultValue, null, false, false, null, 2301, null, null, null,
                null, false, null, null, false, null, null, null, new DispatchTask2(optionKey, 13, this), 524220);

        // File entries get neither this toggle nor the refresh-interval picker below.
        if (!config.isFile()) {
            addToggle(menu, context.getString(NPFog.d(2138596226)), ProviderToggleStrings.decode(4), false);
        }

        String type = config.type;
        // Only entries of this one type get the M3U file row, which is checked while the entry
        // opens directly.
        if (Objects2.equals(type, ProviderTypeStrings.decode(26))) {
            String m3uFile = context.getString(NPFog.d(2138596801));
            String m3uMessage = context.getString(NPFog.d(2138596800));
            OptionSheet.addOption$default(menu, m3uFile, m3uMessage, null, false, true, null, null, null, null, null,
                    config.isDirectlyOpenable(), hasPending, null, null, false, null, null, null,
                    new DeferredAction8(this, 0),
                    521196);
        }

        if (!config.isFile()) {
            ProviderConfig typeInfo = config.typeInfo;

            // The interval picker is left out for TV-only types and for entries that open
            // directly.
            if (!typeInfo.isTvOnly() && !config.isDirectlyOpenable()) {
                String toggle = context.getString(NPFog.d(2138596674));
                String toggle2 = context.getString(NPFog.d(2138596566));
                String placeholder = context.getString(NPFog.d(2138595681));
                String title = StringBuilders.of(toggle).append(PrefixStrings.decode(0)).append(toggle2)
                        .append(StringTable21.decodeString(4)).append(placeholder).append(SuffixStrings.decode(0))
                        .toString();
                String key = IntervalKeyStrings.decode(3);
                String noneKey = PackedStringTableAlt.decodeString(3);
                Map noneOption = Collections.singletonMap(noneKey, context.getString(NPFog.d(2138595837)));

                List<Integer> minutes = Arrays.asList(10, 20, 30, 45, 60, 90);
                ArrayList minuteOptions = new ArrayList<>(IterableUtils.sizeOrDefault(minutes, 10));
                for (Integer minute : minutes) {
                    int value = minute.intValue();
                    String optionValue = String.valueOf(value);
                    String unit = context.getString(NPFog.d(2138596034));
                    ReportTypeHelper.addPair(optionValue, value + NumberLabelStrings.decode(3) + unit, minuteOptions);
                }
                Map minuteMap = MapUtils.plus(minuteOptions, noneOption);

                // Hour choices are stored as value * 60, e.g. 2 becomes "120" and 20 becomes
                // "1200". This keeps every key on the minute scale, and none collides with the
                // minute keys, the largest of which is 90.
                List<Integer> hours = Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 14, 16, 18, 20);
                ArrayList hourOptions = new ArrayList<>(IterableUtils.sizeOrDefault(hours, 10));
                for (Integer hour : hours) {
                    int value = hour.intValue();
                    String optionValue = String.valueOf(value * 60);
                    String unit = context.getString(NPFog.d(2138596118));
                    ReportTypeHelper.addPair(optionValue, value + NumberLabelStrings.decode(3) + unit, hourOptions);
                }
                // Flags 160 (0x80|0x20) keep dismiss, drop the icon, keep color 1306 and clear
                // isChecked.
                showPicker(this, menu, title, key, MapUtils.plus(hourOptions, minuteMap), null, 1306, 160);
            }
        }

        // The handler adds its own rows for this section before the next addItem.
        config.handler.onEvent(menu, this, ProviderSectionStrings.decode(4));

        menu.addItem(context.getString(NPFog.d(2138595388)));

        // The profile picker only appears when multi-profile is enabled and hasMultipleProfiles
        // reports true. Its options map each profile id to its name, plus one extra entry.
        if (ProfileManager.multiProfileEnabled && ProfileManager.hasMultipleProfiles()) {
            String title = context.getString(NPFog.d(2138595390));
            String key = ProfileKeyStrings.decode(0);
            String noneKey = PackedStringTableAlt.decodeString(3);
            Map nameOptions = Collections.singletonMap(noneKey,
                    StringBuilders.of(context.getString(NPFog.d(2138596439))).append(ProfileSuffixStrings.decode(0))
                            .toString());

            CopyOnWriteArrayList<Profile> profiles = ProfileManager.profiles;
            ArrayList categoryList = new ArrayList<>(IterableUtils.sizeOrDefault(profiles, 10));
            for (Profile profile : profiles) {
                ReportTypeHelper.addPair(String.valueOf(profile.id), profile.name, categoryList);
            }

            // Flags 192 (0x80|0x40) keep IconRes(83), drop the color and clear isChecked.
            showPicker(this, menu, title, key, MapUtils.plus(categoryList, nameOptions), new IconRes(83), null, 192);
        }

        OptionSheet.addOption$default(menu, context.getString(NPFog.d(2138595644)), null, null, false, false, null, null, null,
                null, null, Boolean.FALSE, false, null, null, false, null, null, null,
                new ThunkAction(this, 1), 523262);

        menu.addItem(context.getString(NPFog.d(2138596242)));

        config.handler.onEvent(menu, this, ToggleSectionStrings.decode(0));

        if (!config.typeInfo.isTvOnly()) {
            int listLabelRes = NPFog.d(2138596017);
            // This toggle is inverted, so it is checked while the attribute differs from the
            // marker string.
            addToggle(menu, context.getString(listLabelRes), ListToggleKeyStrings.decode(2), true);

            // Both category rows appear under the same test, i.e. only while that toggle shows
            // checked.
            if (!Objects2.equals(attrs.get(ListToggleKeyStrings.decode(2)), StringTable20.getString(4))) {
                String prompt = context.getString(NPFog.d(2138596700));
                String title2 = context.getString(listLabelRes);
                String fullTitle = StringBuilders.of(prompt).append(PrefixStrings.decode(0)).append(title2)
                        .append(SuffixStrings.decode(0)).toString();

                // Stored categories are split with ProviderRegistry.splitList and joined again
                // with another separator for display. A missing attribute gives no summary.
                String categories = attrs.get(ResourceStrings2.getString(3));
                String value;
                if (categories != null) {
                    value = CollectionUtils.joinToString(
                            (Iterable) ProviderRegistry.splitList(categories),
                            EncodedStrings2.decode(3),
                            null,
                            null,
                            null,
                            62
                    );
                } else {
                    value = null;
                }

                OptionSheet.addOption$default(menu, fullTitle, value, null, false, true, null, fieldColor, null, null,
                        null, null, false, null, null, false, null, null, null,
                        new ActionRunner4(26, this), 524204);

                String mapPrompt = context.getString(NPFog.d(2138596691));
                String mapTitle = context.getString(listLabelRes);
                OptionSheet.addOption$default(menu, StringBuilders.of(mapPrompt).append(PrefixStrings.decode(0)).append(mapTitle)
                        .append(SuffixStrings.decode(0)).toString(), null, null, false, true, null, 3307, null, null,
                        null, null, false, null, null, false, null, null, null,
                        new ActionInvoker3(this, 1), 524206);
            }

            if (!config.isFile()) {
                addToggle(menu, context.getString(NPFog.d(2138596540)), ExtraToggleKeyStrings.decode(2), true);
            }
        }

        menu.addItem(context.getString(NPFog.d(2138596030)));
        config.handler.onEvent(menu, this, AdvancedSectionStrings.decode(4));

        // These two fields only appear for the M3U type or for file entries.
        if (Objects2.equals(config.type, ProviderTypeStrings.decode(26)) || config.isFile()) {
            OptionSheet.addOption$default(menu, FieldLabelStrings.decode(2), attrs.get(FieldKeyStrings.decode(3)),
                    null, false, false, new IconRes(66), null, null,
                    null, null, null, false, null, null, false,
                    null, null, null, new DispatchingLambda(16, this), 524252);
            OptionSheet.addOption$default(menu, OptionStrings.decode(1), attrs.get(AltFieldKeyStrings.decode(2)),
                    null, false, false, null, fieldColor, null,
                    null, null, null, false, null, null, false,
                    null, null, null, new TaskRunner7(this, 1), 524220);
        }

        menu.addItem(context.getString(NPFog.d(2138595497)));
        config.handler.onEvent(menu, this, PickerSectionStrings.decode(1));

        String defaultKey = PackedStringTableAlt.decodeString(3);
        Map defaultOption = Collections.singletonMap(defaultKey, context.getString(NPFog.d(2138595620)));
        // Both pickers share one map, built from a default entry and the handler's
        // getPickerOptions.
        LinkedHashMap pickerOptions = MapUtils.plus(defaultOption, config.handler.getPickerOptions());
        // Flags 48 (0x20|0x10) give dismiss false, no icon and color 2215, and keep isChecked.
        showPicker(this, menu, PickerLabelStrings.decode(1), PickerKeyStrings.decode(4), pickerOptions, null,
                pickerColor, 48);
        showPicker(this, menu, AltPickerLabelStrings.decode(3), AltPickerKeyStrings.decode(2), pickerOptions, null,
                pickerColor, 48);
        // Flags 24 give dismiss false, no icon and color 16.
        addTextField(this, menu, TextLabelStrings.decode(1), TextKeyStrings.decode(2), null, 24);

        // Without a stored value the row shows the handler's concurrency as text, e.g. 4 shows
        // "4".
        String limit = attrs.get(ValueKeyStrings.decode(3));
        if (limit == null) {
            limit = String.valueOf(config.handler.getConcurrency());
        }
        OptionSheet.addOption$default(menu, context.getString(NPFog.d(2138595985)), limit, null, false, false,
                new IconRes(60), null, null, null, null, null, false, null, null, false,
                null, null, null, new ValueEditTask(limit, 7, this), 524252);

        String listTitle = HeaderTitleStrings.decode(0);
        // This is the same JSON item map that showAddItemMenu lists, summarized as one key-value
        // line per entry joined by the sheet separator. trimToNull drops a blank result.
        Map jsonMap = JsonUtils.parseJsonToStringMap(attrs.get(ShuffledTextReader.readText(2)));
        ArrayList lines = new ArrayList<>(jsonMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) jsonMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            lines.add(key + MapEntryStrings.decode(4) + value);
        }
        OptionSheet.addOption$default(menu, listTitle,
                AppUtils.trimToNull(CollectionUtils.joinToString(lines, LookupStrings.decode(2), null, null, null, 62)),
                null, false, false, null, 1393,
                null, null, null, null, false, null, null, false,
                null, null, null, new MapEditAction(this, 0), 524220);

        // This extra toggle is shown only while Prefs.advancedToggle.get(true) returns true.
        if (Prefs.advancedToggle.get(true)) {
            addToggle(menu, StringTable9.decode(0), ResourceStrings3.decode(4), false);
        }

        menu.addItem(context.getString(NPFog.d(2138595554)));
        config.handler.onEvent(menu, this, FlagSectionStrings.decode(4));

        if (!config.typeInfo.isTvOnly()) {
            addToggle(menu, context.getString(NPFog.d(2138595503)), OptionStrings.decode(3), false);
            addToggle(menu, context.getString(NPFog.d(2138596689)), FlagKeyStrings.decode(3), false);
        }

        menu.addItem(context.getString(NPFog.d(2138596539)));
        config.handler.onEvent(menu, this, TimeSectionStrings.decode(0));

        // This whole block is skipped for TV-only types.
        if (!config.typeInfo.isTvOnly()) {
            String rawValue = attrs.get(TimeKeyStrings.decode(3));
            Integer parsedValue;
            if (rawValue != null) {
                parsedValue = NumberParser.toIntOrNull(10, rawValue);
            } else {
                parsedValue = null;
            }

            TimeoutMs timeoutObj;
            // A value that is unset, unparseable or zero gives no timeout and a row with no value
            // text.
            if (parsedValue != null && parsedValue.intValue() != 0) {
                int intValue = parsedValue;
                // Values from -12 to 12 go through AppUtils.toMillis, others are taken as seconds
                if (-12 <= intValue && intValue < 13) {
                    long millis = AppUtils.toMillis(parsedValue);
                    timeoutObj = new TimeoutMs(millis);
                } else {
                    // For example, 3600 gives 3600 * 1000.0 = 3,600,000 ms. Multiplying as a
                    // double keeps large values from overflowing int.
                    long millis = (long) (parsedValue.doubleValue() * 1000.0);
                    timeoutObj = new TimeoutMs(millis);
                }
            } else {
                timeoutObj = null;
            }

            String dateString;
            if (timeoutObj == null) {
                dateString = null;
            } else {
                dateString = DateFormatter.format(timeoutObj.millis);
            }

            OptionSheet.addOption$default(menu, context.getString(NPFog.d(2138595368)), dateString, null, false,
                    false, new IconRes(66), null, null, null, null, null, false, null, null, false,
                    null, null, null, new TimeoutEditAction(this, 7, timeoutObj), 524252);

            addToggle(menu, context.getString(NPFog.d(2138596224)), TimeToggleKeyStrings.decode(0), false);

            int fieldLabelRes = NPFog.d(2138595625);
            // Flags 40 keep the icon and drop the color, with dismiss false. The next four fields
            // use 32, which keeps dismiss true as well as the icon.
            addTextField(this, menu, StringBuilders.of(context.getString(fieldLabelRes)).append(FieldSuffixStrings.decode(1))
                    .toString(), TimeSectionStrings.decode(0), new IconRes(3), 40);
            addTextField(this, menu, StringBuilders.of(context.getString(fieldLabelRes)).append(RowSuffixStrings.decode(0))
                    .toString(), ProviderSectionStrings.decode(3), new IconRes(4), 32);
            addTextField(this, menu, StringBuilders.of(context.getString(fieldLabelRes)).append(ItemSuffixStrings.decode(0))
                    .toString(), ItemKeyStrings.decode(3), new IconRes(5), 32);
            addTextField(this, menu, StringBuilders.of(context.getString(fieldLabelRes)).append(EntrySuffixStrings.decode(2))
                    .toString(), EntryKeyStrings.decode(0), new IconRes(6), 32);
            addTextField(this, menu, StringBuilders.of(context.getString(fieldLabelRes)).append(LineSuffixStrings.decode(1))
                    .toString(), LineKeyStrings.decode(2), new IconRes(7), 32);
        }

        menu.show(activity);
    }

    /**
     * Shows one row per option with its mapped value, read from an attribute of comma-separated
     * name=value pairs. CategoryMapAction gets the option list and the shared map for each row.
     */
    public final void showCategoryList(List<String> options) {
        String groupSettings = config.attributes.get(CategoryMapKeyStrings.decode(2));
        Map restoredOptions;

        if (groupSettings != null) {
            // For example, "News=Info,Sport" gives News→Info and Sport→Sport, since each half
            // falls back to the whole item when '=' is missing.
            Iterable parts = (Iterable) StringUtils.split(groupSettings, new char[]{','}, 0, 6);
            int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(parts, 10));
            // Capacity has a floor of 16, the default LinkedHashMap size.
            restoredOptions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String item : (Iterable<String>) parts) {
                restoredOptions.put(StringUtils.substringBefore('=', item, item),
                        StringUtils.substringAfter('=', item, item));
            }
        } else {
            restoredOptions = EmptyAttributes.INSTANCE;
        }

        // Copied into a fresh LinkedHashMap, so the rows share one modifiable map even when the
        // attribute is missing and restoredOptions is EmptyAttributes.INSTANCE.
        LinkedHashMap currentPrefs = new LinkedHashMap<>(restoredOptions);

        String string = context.getString(NPFog.d(2138596691));
        String optionKey = context.getString(NPFog.d(2138596017));
        String title = StringBuilders.of(string).append(PrefixStrings.decode(0)).append(optionKey)
                .append(SuffixStrings.decode(0)).toString();

        SheetCallback sheetCallback = new SheetCallback(16, this);
        OptionSheet menu = new OptionSheet(12, sheetCallback, title, false);

        for (String displayName : options) {
            OptionSheet.addOption$default(menu, displayName, (CharSequence) currentPrefs.get(displayName), null, false, false,
                    null, null, null, null, null, null, false, null, null, false,
                    null, null, null, new CategoryMapAction(displayName, this, options, currentPrefs, 2),
                    524284);
        }
        menu.show(activity);
    }
}
