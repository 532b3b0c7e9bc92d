/*
 * Builds a fixed tree of settings nodes and hands it to the parent constructor. The constructor
 * argument picks one of two variants: the value 1 selects the alternate providers and the eight
 * alternateEntries children, and any other value selects the default providers and the ten
 * defaultEntries children. Each node takes sixteen constructor arguments, many of them null, and
 * the last one is an int. The twelfth argument holds a node's child list, and the last default
 * entry carries its own three children, which gives that variant a third level. Both helper lists
 * are rebuilt every time a PresetTable is created.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PresetTable extends AppLifecycle {
    /**
     * Only i == 1 chooses the alternate variant. 0, negatives and every other value choose the
     * default.
     */
    public PresetTable(int i) {
        // Each ternary tests the same i, so the two variants differ only in the first, third,
        // fourth, eleventh, twelfth and last arguments. The alternate variant passes null as the
        // third.
        super(i == 1 ? new PlayerMenuSupplier(15) : new OptionsProvider(8), null,
                i == 1 ? null : new MenuEntryFunction(11),
                i == 1 ? new SettingsOptionsFunction(15) : new SettingsCallbackFunction(12), null, null, null, null, null,
                null, i == 1 ? new SettingsCallbackFunction(16) : AlwaysShown.INSTANCE,
                i == 1 ? alternateEntries() : defaultEntries(), null, null, null, i == 1 ? 16699373 : 16240613);
    }

    /**
     * In every node here the twelfth argument is null, so these children have no children of their
     * own.
     */
    private static List<AppLifecycle> alternateEntries() {
        AppLifecycle[] entries = new AppLifecycle[8];
        entries[0] = new AppLifecycle(new PlayerMenuSupplier(14), new ChoiceProvider(14), null,
                new PlayerSettingsLabelFactory(15), null, null, null, null, null, null, null, null, null,
                new ChoiceProvider(15), null, 16154601);
        // Entries 1 to 4 pass a Prefs field as the sixth argument, while entries 0 and 5 to 7 pass
        // null there.
        entries[1] = new AppLifecycle(new SettingsStateFunction(14), null, null, new SettingsHintFunction(15), null,
                Prefs.i3, null, new SettingsActionFunction(15), null, null, new SettingsOptionsProvider(11), null, null,
                null, null, 16248173);
        entries[2] = new AppLifecycle(new LocalizedValueProvider(11), null, null, new SettingsLabelProvider(12), null,
                Prefs.g3, null, new SettingsValueFunction(13), null, null, new SettingsChoiceFunction(13), null, null,
                null, null, 16248173);
        entries[3] = new AppLifecycle(new SettingsValueFunction(14), null, null, new SettingsValueProvider(14), null,
                Prefs.f3, null, new ActionDispatcher3(17), null, null, new PlayerSettingsLabelFactory(16), null, null,
                null, null, 16248173);
        entries[4] = new AppLifecycle(new SettingsValueFunction2(13), null, new SettingsOptionsFunction(16),
                new OptionsProvider(13), null, Prefs.e3, null, null, null, null, new SettingsCallbackFunction(15), null,
                null, null, null, 16248677);
        entries[5] = new AppLifecycle(new SettingsChoiceFunction(12), null, new SettingsOptionsProvider(10),
                new SettingsHintFunction(14), null, null, null, null, null, null, new SettingsActionFunction(14), null,
                null, new SettingsStateFunction(13), null, 16216037);
        entries[6] = new AppLifecycle(new LocalizedValueProvider(10), null, new SettingsLabelProvider(11),
                new SettingsIconFunction(10), null, null, null, null, null, null, new SettingsValueProvider(13), null,
                null, new ActionDispatcher3(16), null, 16216037);
        entries[7] = new AppLifecycle(new SettingsValueFunction2(12), null, null, new SettingsOptionsFunction(15), null,
                null, null, null, null, null, new OptionsProvider(12), null, null, new MenuEntryFunction(13), null,
                16740333);
        // Arrays.asList wraps the array in a fixed-size list. Adding to or removing from the
        // result throws UnsupportedOperationException, but set still works.
        return Arrays.asList(entries);
    }

    /**
     * Entries 0 to 7 pass a Prefs field as the sixth argument.
     */
    private static List<AppLifecycle> defaultEntries() {
        AppLifecycle[] entries = new AppLifecycle[10];
        entries[0] = new AppLifecycle(new LocalizedValueProvider(6), null, new SettingsIconFunction(6), null, null,
                Prefs.n3, null, null, null, null, null, null, null, null, null, 16777077);
        entries[1] = new AppLifecycle(new ChoiceProvider(11), null, new SettingsChoiceFunction(9), null, null,
                Prefs.p3, null, null, null, null, null, null, null, null, null, 16252789);
        entries[2] = new AppLifecycle(new SettingsOptionsProvider(7), null, new SettingsHintFunction(11), null, null,
                Prefs.q3, null, null, null, null, null, null, null, null, null, 16777077);
        entries[3] = new AppLifecycle(new SettingsActionFunction(11), null, new SettingsStateFunction(10), null, null,
                Prefs.o3, null, null, null, null, null, null, null, null, null, 16777077);
        entries[4] = new AppLifecycle(new LocalizedValueProvider(7), null, new SettingsLabelProvider(8), null, null,
                Prefs.m3, null, null, null, null, new PlayerMenuSupplier(11), null, null, null, null, 16248693);
        entries[5] = new AppLifecycle(new SettingsIconFunction(7), null, null, new SettingsValueFunction(10), null,
                Prefs.b3, null, null, null, null, null, null, null, null, null, 16252781);
        entries[6] = new AppLifecycle(new SettingsValueProvider(10), null, null, new ActionDispatcher3(13), null,
                Prefs.c3, null, null, null, null, null, null, null, null, null, 16252781);
        entries[7] = new AppLifecycle(new PlayerSettingsLabelFactory(12), null, null, null, null, Prefs.t1, null, null,
                null, null, null, null, null, null, null, 16777085);
        // This entry leaves the sixth slot null and instead passes a PrefOptions value as the
        // seventh, plus extra arguments in the eleventh and thirteenth slots.
        entries[8] = new AppLifecycle(new SpecFunction(22), null, null, null, null, null, PrefOptions.f0, null, null,
                null, new ItemSpecBase(22), null, new SettingsSummaryFunction(21), null, null, 16232189);
        // The children are built first because entry 9 needs the finished list as its twelfth
        // argument.
        AppLifecycle[] children = new AppLifecycle[3];
        children[0] = new AppLifecycle(new SettingsValueFunction2(9), null, null, null, null, Prefs.X0, null, null, null,
                null, null, null, new SettingsOptionsFunction(12), null, null, 16760701);
        children[1] = new AppLifecycle(new OptionsProvider(9), null, null, new SettingsLabelProvider(7), null,
                Prefs.Y0, null, null, null, null, null, null, new SettingsValueFunction(9), null, null, 16760685);
        children[2] = new AppLifecycle(new SettingsValueProvider(9), null, null, new ActionDispatcher3(13), null,
                Prefs.W0, null, new ActionDispatcher3(12), null, null, null, null, new PlayerSettingsLabelFactory(11),
                null, null, 16760173);
        List<AppLifecycle> childList = Arrays.asList(children);
        // This is the only node in either variant with a non-null child list.
        entries[9] = new AppLifecycle(new SettingsValueFunction2(8), null, null, new SettingsOptionsFunction(11), null,
                null, null, null, null, null, null, childList, null, null, null, 16179181);
        return Arrays.asList(entries);
    }
}
