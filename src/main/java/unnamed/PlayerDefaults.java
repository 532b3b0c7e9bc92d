/*
 * Builds a fixed, nested description of settings entries and hands it to AppLifecycle through the
 * superclass constructor. The tree has a root with eight children. Group headers take their child
 * entries in the twelfth argument as an Arrays.asList list, and one ProxyPipeline sits a level
 * deeper with four children of its own. Leaf entries put function objects in fixed argument slots,
 * a Prefs or Labels constant, and a trailing int, with null everywhere else. Apart from this
 * constructor, the class adds no state or behavior to AppLifecycle.
 */
package unnamed;

import java.util.Arrays;

/**
 * Every instance builds its own tree of new function and entry objects. Only AlwaysShown.INSTANCE
 * and the Prefs and Labels constants are shared between instances.
 */
public final class PlayerDefaults extends AppLifecycle {
    /**
     * The lists come from Arrays.asList over arrays, so they keep the written order and have a
     * fixed size. Code that receives them can replace elements with set, but adding or removing
     * throws UnsupportedOperationException. The trailing int is passed through unchanged and is
     * not the same for every entry.
     */
    public PlayerDefaults() {
        // In order, the root's children are a six-entry group, a seven-entry group,
        // SettingsGroup(0), an eight-entry group ending in the ProxyPipeline, a
        // DefaultFilterRules, two seven-entry groups and SettingsPlaceholder(1). Each entry here
        // carries a Prefs key in its sixth argument or a Labels key in its seventh, never both,
        // and some carry neither. Only the root passes AlwaysShown.INSTANCE in the eleventh slot,
        // where other calls pass a function object or null. Because the lists are AppLifecycle
        // arrays, DefaultFilterRules, SettingsGroup, SettingsPlaceholder and ProxyPipeline must be
        // subtypes of AppLifecycle.
        super(new ContextActionFunction(23), null, null, new SwitchLambda(24), null, null, null, null, null, null,
                AlwaysShown.INSTANCE,
                Arrays.asList(new AppLifecycle[]{
                        new AppLifecycle(new SettingsLabelFunction(24), new SettingsLambda2(23), null, new ReturnLambda(21), null, null, null, null, null, null, null,
                                Arrays.asList(new AppLifecycle[]{
                                        new AppLifecycle(new ProviderLabelResolver(25), null, null, new ReturnLambda(21), null, null, Labels.GROUP_ONE_FIRST, new SettingsOption(26), null, null, null, null, new ActionInvoker(23), null, null, 16760045),
                                        new AppLifecycle(new RecommendationLambda(26), null, null, new SettingsLambda(24), null, null, Labels.GROUP_ONE_SECOND, new PlayerProviderFunction(24), null, null, new ContextActionFunction(26), null, null, null, null, 16772333),
                                        new AppLifecycle(new PlayerSupplierFunction(20), null, null, null, null, null, Labels.GROUP_ONE_THIRD, null, null, null, new SettingsLambda2(24), null, null, null, null, 16772861),
                                        new AppLifecycle(new ProviderLabelResolver(26), null, null, new PlayerSpecFunction(25), null, null, Labels.GROUP_ONE_FOURTH, new SettingsOption(27), null, null, null, null, null, null, null, 16776429),
                                        new AppLifecycle(new SettingsLambda2(26), null, null, new ReturnLambda(24), null, null, Labels.GROUP_ONE_FIFTH, new SettingsLookup(22), null, null, null, null, null, null, null, 16776429),
                                        new AppLifecycle(new PlayerSpecFunction(26), null, null, null, null, null, Labels.GROUP_ONE_SIXTH, null, null, null, null, null, null, null, null, 15728381)}),
                                null, null, null, 16244713),
                        new AppLifecycle(new ItemValueLambda(24), null, null, new SettingsSummaryFunction(23), null, null, null, null, null, null, null,
                                Arrays.asList(new AppLifecycle[]{
                                        new AppLifecycle(new SettingsLookup(19), null, null, new PlayerSpecFunction(23), null, Prefs.GROUP_TWO_FIRST, null, new ItemValueLambda(23), null, null, null, null, null, null, null, 16252269),
                                        new AppLifecycle(new SettingsSummaryFunction(22), null, null, new SettingsTitleFunction(19), null, Prefs.GROUP_TWO_SECOND, null, new ActionInvoker(21), null, null, null, null, null, null, null, 16252269),
                                        new AppLifecycle(new ResourceLabelProvider2(24), null, null, new SettingsItemFactory(24), null, null, Labels.GROUP_TWO_THIRD, new RecommendationLambda(24), null, null, null, null, null, null, null, 16252141),
                                        new AppLifecycle(new SettingsLambda(22), null, null, null, null, Prefs.GROUP_TWO_FOURTH, null, null, null, null, new SettingsOption(25), null, null, null, null, 16248701),
                                        new DefaultFilterRules(new PlayerProviderFunction(22), new ContextActionFunction(24)),
                                        new AppLifecycle(new SettingsLabelFunction(25), null, null, null, null, Prefs.GROUP_TWO_SIXTH, null, null, null, null, null, null, new SwitchLambda(25), null, null, 16236413),
                                        new AppLifecycle(new ReturnLambda(22), null, null, new SettingsLookup(20), null, null, null, null, null, null, null, null, null, new PlayerSpecFunction(24), null, 16220141)}),
                                null, null, null, 16244717),
                        new SettingsGroup(0),
                        new AppLifecycle(new SettingsTitleFunction(21), new PlayerSupplierFunction(22), null, new ResourceLabelProvider2(26), null, null, null, null, null, null, null,
                                Arrays.asList(new AppLifecycle[]{
                                        new AppLifecycle(new SettingsTitleFunction(20), null, null, new ActionInvoker(22), null, Prefs.GROUP_THREE_FIRST, null, new PlayerSupplierFunction(21), null, null, null, null, null, null, null, 16252269),
                                        new AppLifecycle(new ResourceLabelProvider2(25), null, null, null, null, Prefs.GROUP_THREE_SECOND, null, null, null, null, new SettingsItemFactory(25), null, null, null, null, 16248701),
                                        new AppLifecycle(new RecommendationLambda(25), null, null, new ReturnLambda(24), null, Prefs.GROUP_THREE_THIRD, null, new SettingsLambda(23), null, null, null, null, null, null, null, 16252269),
                                        new AppLifecycle(new PlayerProviderFunction(23), null, null, null, null, null, Labels.GROUP_THREE_FOURTH, null, null, null, null, null, null, null, null, 16252669),
                                        new DefaultFilterRules(new ContextActionFunction(25), new SettingsLabelFunction(26)),
                                        new AppLifecycle(new SwitchLambda(26), null, null, null, null, Prefs.GROUP_THREE_SIXTH, null, null, null, null, new SettingsLambda2(25), null, new ReturnLambda(23), null, null, 16232317),
                                        new AppLifecycle(new SettingsLookup(21), null, null, null, null, Prefs.GROUP_THREE_SEVENTH, null, null, null, null, new ItemValueLambda(25), null, new SettingsSummaryFunction(24), null, null, 16232317),
                                        new ProxyPipeline(new SettingsTitleFunction(17), null, null, new ActionInvoker(18), null, null, null, null, null, null, new PlayerSupplierFunction(18),
                                                Arrays.asList(new AppLifecycle[]{
                                                        new AppLifecycle(new ProviderLabelResolver(22), null, null, new ResourceLabelProvider2(22), null, Prefs.SUBGROUP_FIRST, null, new SettingsItemFactory(21), null, null, null, null, new RecommendationLambda(20), null, null, 16760173),
                                                        new AppLifecycle(new SettingsLambda(19), null, null, new SettingsOption(22), null, Prefs.SUBGROUP_SECOND, null, null, null, null, new PlayerProviderFunction(18), null, null, new ContextActionFunction(20), null, 16740205),
                                                        new AppLifecycle(new SettingsLabelFunction(22), null, null, new SwitchLambda(22), null, Prefs.SUBGROUP_THIRD, null, null, null, null, null, null, new SettingsLookup(17), null, null, 16760685),
                                                        new AppLifecycle(new PlayerSpecFunction(20), null, null, new ItemValueLambda(20), null, Prefs.SUBGROUP_FOURTH, null, null, null, null, null, null, new SettingsSummaryFunction(19), null, null, 16760685)}),
                                                null, null, null, 15716333)}),
                                null, null, null, 16244713),
                        new DefaultFilterRules(new SettingsItemFactory(26), new ProviderLabelResolver(27)),
                        new AppLifecycle(new ContextActionFunction(12), new ContextActionFunction(11), null, new SwitchLambda(15), null, null, null, null, null, null, null,
                                Arrays.asList(new AppLifecycle[]{
                                        new AppLifecycle(new PlayerProviderFunction(10), null, null, null, null, Prefs.GROUP_FOUR_FIRST, null, null, null, null, new SettingsLabelFunction(16), null, null, null, null, 15724413),
                                        new AppLifecycle(new SettingsLambda2(13), null, null, new ReturnLambda(11), null, Prefs.GROUP_FOUR_SECOND, null, new SettingsLookup(9), null, null, null, null, null, null, null, 16776557),
                                        new AppLifecycle(new PlayerSpecFunction(12), null, null, new ItemValueLambda(12), null, Prefs.GROUP_FOUR_THIRD, null, new SettingsSummaryFunction(12), null, null, new SettingsTitleFunction(10), null, null, null, null, 16772461),
                                        new AppLifecycle(new PlayerSupplierFunction(8), null, null, new ActionInvoker(11), null, Prefs.GROUP_FOUR_FOURTH, null, new ResourceLabelProvider2(14), null, null, new SettingsItemFactory(12), null, null, null, null, 16772461),
                                        new AppLifecycle(new ProviderLabelResolver(14), null, null, null, null, Prefs.GROUP_FOUR_FIFTH, null, null, null, null, null, null, null, null, null, 16777085),
                                        new AppLifecycle(new RecommendationLambda(13), null, null, null, null, Prefs.GROUP_FOUR_SIXTH, null, null, null, null, null, null, null, null, null, 16777085),
                                        new AppLifecycle(new SettingsLambda(12), null, null, new SettingsOption(15), null, Prefs.GROUP_FOUR_SEVENTH, null, new PlayerProviderFunction(11), null, null, null, null, null, null, null, 15727981)}),
                                null, null, null, 16244713),
                        new AppLifecycle(new PlayerValueFunction(10), null, null, new DetailFunction(10), null, null, null, null, null, null, null,
                                Arrays.asList(new AppLifecycle[]{
                                        new AppLifecycle(new EntryFunction(5), null, null, null, null, Prefs.GROUP_FIVE_FIRST, null, null, null, null, null, null, null, null, null, 16777085),
                                        new AppLifecycle(new ItemFunction(11), null, null, null, null, Prefs.GROUP_FIVE_SECOND, null, null, null, null, new OptionFunction(9), null, null, null, null, 16772989),
                                        new AppLifecycle(new ChoiceFunction(9), null, null, new PlayerSupplierFunction(6), null, Prefs.GROUP_FIVE_THIRD, null, new PlayerStateFunction(9), null, null, new ToggleFunction(5), null, null, null, null, 16772461),
                                        new AppLifecycle(new NameFunction(6), null, null, null, null, Prefs.GROUP_FIVE_FOURTH, null, null, null, null, new HandlerFunction(5), null, null, null, null, 16772989),
                                        new AppLifecycle(new TextFunction(8), null, null, null, null, null, Labels.GROUP_FIVE_FIFTH, null, null, null, new CallbackFunction(8), null, null, null, null, 16772861),
                                        new AppLifecycle(new CaptionFunction(11), null, null, null, null, Prefs.GROUP_FIVE_SIXTH, null, null, null, null, new ListenerFunction(10), null, null, null, null, 16772989),
                                        new AppLifecycle(new HeaderFunction(7), null, null, new PlayerValueFunction(8), null, Prefs.GROUP_FIVE_SEVENTH, null, new CheckFunction(10), null, null, new ResultFunction(7), null, null, null, null, 16772461)}),
                                null, null, null, 16179181),
                        new SettingsPlaceholder(1)}),
                null, null, null, 16764909);
    }
}
