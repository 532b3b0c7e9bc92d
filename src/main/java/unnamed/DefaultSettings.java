/*
 * Builds one fixed settings tree that takes no inputs. The constructor hands the AppLifecycle
 * superclass a hard-coded root entry whose twelfth argument is a list of fourteen child entries:
 * eleven AppLifecycle and three DefaultFilterRules. Each AppLifecycle call, the root and the
 * children alike, passes sixteen arguments, mostly null, and ends with an integer. Most children
 * bind a Prefs preference in the sixth slot. Nothing is read at run time, so any change to the
 * tree means editing these literals.
 */
package unnamed;

import java.util.Arrays;

/**
 * Final, with only the no-argument constructor, so every instance is built from the same literals
 * below and no subclass can change them.
 */
public final class DefaultSettings extends AppLifecycle {
    /**
     * Takes no arguments; all state comes from the super call, which must stay the first
     * statement.
     */
    public DefaultSettings() {
        // The children sit in an AppLifecycle[] array, so DefaultFilterRules must be assignable to
        // AppLifecycle. Arrays.asList keeps their written order and gives a fixed-size list backed
        // by that array. Argument positions matter: the ItemSummary(10) child leaves the sixth
        // slot null and puts SettingsDefaults2.sectionListSetting in the seventh, and four
        // children fill the eleventh slot with ActionInvoker, SettingsOption or SettingsLookup.
        // The trailing integers repeat across children; for example, 16252269 appears three times
        // and 16248173 three times.
        super(
                new ItemTitle(7), new SettingsItemFactory(10), null, new ItemTitle(6), null, null, null, null, null, null, null,
                Arrays.asList(new AppLifecycle[]{
                        new AppLifecycle(
                                new ItemIcon(7),null,null,
                                new ItemTitle(6), null, Prefs.leadingItemPref, null,
                                new ItemSummary(9), null, null, null, null,null, null, null,16252269
                        ),
                        new AppLifecycle(
                                new ProviderLabelResolver(12), null, null, null, null,Prefs.leadingDetailPref, null, null, null, null, null, null,
                                null, null, null, 15728509
                        ),
                        new DefaultFilterRules(
                                new RecommendationLambda(11), new SettingsLambda(10)
                        ),
                        new AppLifecycle(
                                new SettingsOption(13), null, null, null,
                                null, Prefs.sectionHeadPref, null, null, null, null, null, null, null, null,
                                null,
                                16252797
                        ),
                        new AppLifecycle(
                                new SettingsIconFunction(9), null,null, new ContextActionFunction(10),
                                null,Prefs.sectionChoicePref, null, new SettingsLabelFunction(15), null, null, null, null,
                                null, null, null, 16252269
                        ),
                        new AppLifecycle(
                                new SettingsLabelFunction(14), null, null, null,
                                null,Prefs.sectionFlagPref, null,
                                null, null, null, null, null, null, null, null, 16252797
                        ),
                        new AppLifecycle(
                                new ResourceLabelProvider2(12), null,null,
                                new SwitchLambda(14),null, Prefs.sectionOptionPref, null,
                                new SettingsLambda2(12), null, null, null,null, null, null, null, 16252269
                        ),
                        new AppLifecycle(
                                new ItemSummary(10), null,null, null, null, null,
                                SettingsDefaults2.sectionListSetting,
                                new SettingsLookup(8), null, null, null, null, null, null, null,16186621
                        ),
                        new AppLifecycle(
                                new PlayerSpecFunction(11), null, null, new ItemSpecBase(11), null,
                                Prefs.sectionActionPref, null, new SettingsSummaryFunction(11),
                                null, null, new ActionInvoker(8), null, null, null, null, 16248173
                        ),
                        new DefaultFilterRules(
                                new ResourceLabelProvider2(11), new SettingsItemFactory(9)),
                        new AppLifecycle(
                                new ProviderLabelResolver(11),
                                null,null,
                                new RecommendationLambda(10),
                                null,Prefs.extraChoicePref, null, new SettingsLambda(9), null, null, new SettingsOption(12),
                                null,
                                new SettingsIconFunction(8),
                                null,null, 15707501),
                        new AppLifecycle(
                                new ContextActionFunction(9), null, null,
                                new SwitchLambda(13),null, Prefs.extraActionPref, null,
                                new SettingsLambda2(11), null, null,
                                new SettingsLookup(7), null, null, null, null, 16248173),
                        new DefaultFilterRules(
                                new PlayerSpecFunction(10), new ItemSpecBase(10)),
                        new AppLifecycle(
                                new SettingsSummaryFunction(10), null, null, new RecommendationLambda(10)
                                , null,Prefs.trailingActionPref, null,
                                new ItemIcon(8), null, null,
                                new ActionInvoker(9), null, null, null, null, 16248173)

                }), null, null, null, 16244713
        );
    }
}
