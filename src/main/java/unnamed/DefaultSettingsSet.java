/*
 * Builds the default settings tree out of AppLifecycle entries passed to the superclass
 * constructor. Every entry is assembled by argument position: the sixth argument carries a Prefs
 * key, the seventh a SettingsDefaults2 flag, the twelfth a child list for groups, and the last an
 * integer. The constructor's root entry takes the fifteen top-level items from createEntries, two
 * of which are groups with their own children. PRIMARY and SECONDARY are standalone static
 * entries, and PRIMARY is made through SettingsFactory.create.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DefaultSettingsSet extends AppLifecycle {
    /**
     * PRIMARY and SECONDARY share the same final integer, 16740333, which SettingsFactory.create
     * also uses; they differ only in the functions they carry.
     */
    public static final AppLifecycle PRIMARY = SettingsFactory.create(new ProviderLabelResolver(21));
    public static final AppLifecycle SECONDARY = new AppLifecycle(
            new RecommendationLambda(19), null, null,
            new SettingsLambda(18), null, null, null, null, null,
            null, new SettingsOption(21), null, null, new SettingsValueLambda(17),
            null, 16740333
    );

    /**
     * The root passes the top-level list as its twelfth argument; its final integer, 16769005,
     * appears nowhere else in this class.
     */
    public DefaultSettingsSet() {
        super(
                new SettingsItemFactory(17), null, null,
                new RecommendationLambda(17), null, null, null, null, null,
                null, null,
                createEntries(),
                null, null, null, 16769005
        );
    }

    // Builds fresh entry instances for every settings set.
    private static List<AppLifecycle> createEntries() {
        AppLifecycle group = defaultGroup();
        AppLifecycle headEntry = createErrorSettingsSet();
        // One of the two SettingsHeader items; this one takes two functions, while secondHeader
        // takes only one.
        AppLifecycle header = new SettingsHeader(new SettingsTitleLambda(15), new ActionInvoker(17));
        AppLifecycle detailEntry = new AppLifecycle(
                new SettingsTextLambda(16), null, null, new ResourceLabelProvider2(20), null, null, null, null, null,
                null, new SettingsItemFactory(19), null, null, new SettingsDetailLambda(14), null, 16150509
        );
        // topFlagEntry and secondFlagEntry are the only top-level items bound to a
        // SettingsDefaults2 flag (seventh argument) rather than to a Prefs key, and their sixth
        // argument is null.
        AppLifecycle topFlagEntry = new AppLifecycle(
                new SettingsLambda(17), null, null, new SettingsSummaryFunction(18), null, null,
                SettingsDefaults2.topFlagFirst, null, null, null, null, null, new ContextActionFunction(19),
                null, null, 16236269
        );
        AppLifecycle actionEntry = new AppLifecycle(
                new SettingsLambda2(21), null, null, new SettingsGroupLambda(18), null, null, null, null, null,
                null, new SettingsDetailLambda(16), null, null, new SettingsActionLambda(19), null, 16150509
        );
        AppLifecycle hintEntry = new AppLifecycle(
                new SettingsHintLambda(19), null, null, new ProviderLabelResolver(19), null, null, null, null, null,
                null, null, null, null, new SettingsLambda(16), null, 15630317
        );
        // topSecondEntry, topThirdEntry and topFifthEntry share the shape and the final integer
        // 16232317: a Prefs key plus functions in the eleventh and thirteenth arguments.
        AppLifecycle topSecondEntry = new AppLifecycle(
                new SettingsOption(19), null, null, null, null, Prefs.TOP_OPTION_SECOND, null, null, null, null,
                new SettingsValueLambda(15), null, new ContextActionFunction(17), null, null, 16232317
        );
        AppLifecycle topThirdEntry = new AppLifecycle(
                new SettingsLabelFunction(20), null, null, null, null, Prefs.TOP_OPTION_THIRD, null, null, null, null,
                new SwitchLambda(19), null, new SettingsLambda2(19), null, null, 16232317
        );
        AppLifecycle secondHeader = new SettingsHeader(new SettingsGroupLambda(16));
        AppLifecycle topFourthEntry = new AppLifecycle(
                new SettingsActionLambda(17), null, null, new SettingsHintLambda(17), null, Prefs.TOP_OPTION_FOURTH, null,
                new SettingsTitleLambda(14), null, null, new ActionInvoker(16), null, null, null, null, 16772461
        );
        AppLifecycle topFifthEntry = new AppLifecycle(
                new SettingsValueLambda(20), null, null, null, null, Prefs.TOP_OPTION_FIFTH, null, null, null, null,
                new ActionInvoker(20), null, new SettingsItemFactory(23), null, null, 16232317
        );
        AppLifecycle secondFlagEntry = new AppLifecycle(
                new RecommendationLambda(21), null, null, null, null, null, SettingsDefaults2.topFlagSecond, null, null,
                null, new SettingsHintLambda(21), null, null, null, null, 16248573
        );
        AppLifecycle topSixthEntry = new AppLifecycle(
                new SettingsTextLambda(15), null, null, null, null, Prefs.TOP_OPTION_SIXTH, null, null, null, null,
                new ResourceLabelProvider2(19), null, null, null, null, 15724413
        );
        // Children of lastGroup. The first three share 16760701 and have a function only in the
        // thirteenth slot after the key. The fourth also puts CommonOptions.defaultOptions in the
        // eleventh argument and ends with 16756605.
        List<AppLifecycle> lastEntries = Arrays.asList(
                new AppLifecycle(
                        new SettingsItemFactory(18), null, null, null, null, Prefs.LAST_GROUP_FIRST, null, null, null,
                        null, null, null, new ProviderLabelResolver(20), null, null, 16760701
                ),
                new AppLifecycle(
                        new RecommendationLambda(18), null, null, null, null, Prefs.LAST_GROUP_SECOND, null, null, null,
                        null, null, null, new SettingsOption(20), null, null, 16760701
                ),
                new AppLifecycle(
                        new SettingsValueLambda(16), null, null, null, null, Prefs.LAST_GROUP_THIRD, null, null, null,
                        null, null, null, new ContextActionFunction(18), null, null, 16760701
                ),
                new AppLifecycle(
                        new SwitchLambda(20), null, null, null, null, Prefs.LAST_GROUP_FOURTH, null, null, null, null,
                        CommonOptions.defaultOptions, null, new SettingsLambda2(20), null, null, 16756605
                )
        );
        AppLifecycle lastGroup = new AppLifecycle(
                new SettingsGroupLambda(17), null, null, new SettingsDetailLambda(15), null, null, null, null, null,
                null, new SettingsActionLambda(18), lastEntries, null, null, null, 16240621
        );
        // The returned list has fifteen items in a fixed order. The default group comes first,
        // then the TOP_OPTION_FIRST entry, and two SettingsHeader items split the top options.
        // lastGroup comes last. Arrays.asList yields a fixed-size list, so adding or removing
        // items throws UnsupportedOperationException.
        return Arrays.asList(
                group,
                headEntry,
                header,
                detailEntry,
                topFlagEntry,
                actionEntry,
                hintEntry,
                topSecondEntry,
                topThirdEntry,
                secondHeader,
                topFourthEntry,
                topFifthEntry,
                secondFlagEntry,
                topSixthEntry,
                lastGroup
        );
    }

    /**
     * Builds the first group with fourteen children, each bound to a Prefs key or a
     * SettingsDefaults2 flag.
     */
    private static AppLifecycle defaultGroup() {
        // Six children carry only a first function and a Prefs key and share 16777085. The others
        // add functions in further slots: three replace the key with a SettingsDefaults2 flag, and
        // two of those also fill the third argument and share 16772853, while the third ends with
        // 16772861.
        List<AppLifecycle> entries = Arrays.asList(
                new AppLifecycle(
                        new ActionDispatcher3(1), null, null, null, null, Prefs.MAIN_SWITCH_FIRST, null, null, null,
                        null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new SettingsLambda(27), null, null, null, null, Prefs.MAIN_SWITCH_SECOND, null, null, null,
                        null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new SettingsToggleLambda(0), null, null, null, null, Prefs.MAIN_SWITCH_THIRD, null, null, null,
                        null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new SettingsOptionsProvider(0), null, null, null, null, Prefs.MAIN_SWITCH_FOURTH, null, null,
                        null, null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new SettingsTitleLambda(26), null, null, null, null, Prefs.MAIN_SWITCH_FIFTH, null, null, null,
                        null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new ActionInvoker(27), null, null, null, null, Prefs.MAIN_CHOICE_FIRST, null, null, null, null,
                        new SettingsTextLambda(26), null, null, null, null, 16772989
                ),
                new AppLifecycle(
                        new ResourceLabelProvider2(29), null, new SettingsItemFactory(29), null, null,
                        Prefs.MAIN_CHOICE_SECOND, null, null, null, null, null, null, new ActionDispatcher3(2), null,
                        null, 16760693
                ),
                new AppLifecycle(
                        new ResourceLabelProvider(0), null, null, null, null, Prefs.MAIN_CHOICE_THIRD, null, null,
                        null, null, new PlayerSettingsLabelFactory(1), null, null, null, null, 16772989
                ),
                new AppLifecycle(
                        new SettingsLambda(28), null, null, null, null, Prefs.MAIN_SWITCH_SIXTH, null, null, null,
                        null, null, null, null, null, null, 16777085
                ),
                new AppLifecycle(
                        new SettingsOptionsFunction(1), null, null, null, null, Prefs.MAIN_CHOICE_FOURTH, null, null,
                        null, null, new SettingsValueLambda(28), null, new MenuEntryFunction(1), null, null, 16756605
                ),
                new AppLifecycle(
                        new PlayerMenuSupplier(1), null, new SettingsChoiceLambda(2), null, null, null,
                        SettingsDefaults2.mainFlagFirst, null, null, null, new ChoiceProvider(1), null, null, null,
                        null, 16772853
                ),
                new AppLifecycle(
                        new PlayerSettingsLabelFactory(0), null, null, null, null, Prefs.MAIN_CHOICE_FIFTH, null,
                        null, null, null, new SettingsOptionsFunction(0), null, null, null, null, 16772989
                ),
                new AppLifecycle(
                        new SettingsValueLambda(27), null, new MenuEntryFunction(0), null, null, null,
                        SettingsDefaults2.mainFlagSecond, null, null, null, new PlayerMenuSupplier(0), null, null,
                        null, null, 16772853
                ),
                new AppLifecycle(
                        new SettingsChoiceLambda(1), null, null, null, null, null, SettingsDefaults2.mainFlagThird,
                        null, null, null, new ChoiceProvider(0), null, null, null, null, 16772861
                )
        );
        // A group: an AppLifecycle with its children in slot 12.
        return new AppLifecycle(
                new SettingsGroupLambda(28), null, null,
                new SettingsDetailLambda(26),
                null,
                null, null, null, null, null, null,
                entries,
                null, null, null, 16244717
        );
    }

    /**
     * Builds the entry for Prefs.TOP_OPTION_FIRST; it is the only entry in this class that fills
     * the fifteenth argument.
     */
    private static AppLifecycle createErrorSettingsSet() {
        return new AppLifecycle(
                new SettingsSummaryFunction(17), null, null, null, null, Prefs.TOP_OPTION_FIRST, null, null, null,
                null, null, null, new SettingsLabelFunction(21), null, new SettingsHintLambda(18), 16105341
        );
    }

    /**
     * Puts the caller's function in the first slot and fills the remaining slots with fixed
     * functions; PRIMARY is built this way.
     */
    public static final class SettingsFactory {
        public static AppLifecycle create(kotlin.jvm.functions.Function1 function) {
            return new AppLifecycle(
                    function, null, null, new SettingsTextLambda(17), null, null, null, null, null,
                    null, new ResourceLabelProvider2(21), null, null, new SettingsItemFactory(20), null, 16740333
            );
        }
    }
}
