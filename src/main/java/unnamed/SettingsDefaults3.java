/*
 * Builds a settings page as a fixed tree of AppLifecycle nodes and passes it to the superclass
 * constructor, alongside one static Labels entry for focus animation. The static children() method
 * creates every node by position: Prefs keys go in the sixth argument, SettingCondition values in
 * the seventh and a node's own sub-entries in the twelfth. Two entries depend on global state read
 * at build time, OptionalSettings.extraSection and OptionalFeature.current. When either is
 * missing, listOfNotNull drops that entry from its list instead of leaving a null slot.
 */
package unnamed;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.List;

/**
 * As an AppLifecycle subclass the page is itself the root node, with its own lambdas in the first
 * and fourth arguments and children() as its sub-entries.
 */
public final class SettingsDefaults3 extends AppLifecycle {
    /** the focus animation: 0 small, 1 normal, else the views keep their own */
    public static final Labels focusAnimation = new Labels("focus_animation", false, null, false, null, false, null, 0);

    // The last constructor argument of each item marks the parameters that keep their default values.
    public SettingsDefaults3() {
        // children() runs on every construction, so each instance gets a new node tree with its
        // own lambda objects. The two optional entries reflect OptionalSettings.extraSection and
        // OptionalFeature.current as they are at that moment, and a later change to either does
        // not reach an existing instance.
        super(new HeaderLambdas(15), null, null, new DetailLambdas(15), null, null, null, null, null, null, null,
                children(), null, null, null, 16769005);
    }

    /** The page's entries (Java wants the super call first, so they are built here). */
    private static List children() {
        // The first three sections each bind one Prefs key through the sixth argument and leave
        // the twelfth null, so they carry no sub-entries of their own.
        Prefs firstKey = Prefs.SECTION_FIRST;
        SectionLambdas sectionLambdas = new SectionLambdas(13);
        SectionValueLambdas sectionValueLambdas = new SectionValueLambdas(17);
        ItemLambdas itemLambdas = new ItemLambdas(16);
        ItemValueLambdas itemValueLambdas = new ItemValueLambdas(18);
        ItemActionLambdas itemActionLambdas = new ItemActionLambdas(16);
        ItemStateLambdas itemStateLambdas = new ItemStateLambdas(15);
        AppLifecycle firstSection = new AppLifecycle(sectionLambdas, null, sectionValueLambdas, itemLambdas, null, firstKey, null,
                itemValueLambdas, null, null, itemActionLambdas, null, itemStateLambdas, null, null, 16231781);
        Prefs secondKey = Prefs.SECTION_SECOND;
        EntryLambdas entryLambdas = new EntryLambdas(14);
        EntryValueLambdas entryValueLambdas = new EntryValueLambdas(16);
        EntryActionLambdas entryActionLambdas = new EntryActionLambdas(18);
        SectionActionLambdas sectionActionLambdas = new SectionActionLambdas(13);
        HeaderLambdas headerLambdas2 = new HeaderLambdas(16);
        AppLifecycle secondSection = new AppLifecycle(entryLambdas, null, entryValueLambdas, null, entryActionLambdas, secondKey,
                null, null, null, null, sectionActionLambdas, null, headerLambdas2, null, null, 16232245);
        Prefs thirdKey = Prefs.SECTION_THIRD;
        GroupLambdas groupLambdas = new GroupLambdas(16);
        DetailLambdas detailLambdas2 = new DetailLambdas(16);
        GroupValueLambdas groupValueLambdas = new GroupValueLambdas(13);
        GroupStateLambdas groupStateLambdas = new GroupStateLambdas(15);
        AppLifecycle thirdSection = new AppLifecycle(groupLambdas, null, null, detailLambdas2, null, thirdKey, null,
                groupValueLambdas, null, null, null, null, groupStateLambdas, null, null, 16760173);
        // Listed as a top-level entry like the AppLifecycle nodes around it, but built by its own
        // class rather than through the sixteen-argument constructor.
        ExtraSettingsSection extraSettingsSection = new ExtraSettingsSection(1);
        ItemProviderLambdas extraSectionProvider = OptionalSettings.extraSection;
        // The provider may be unset, in which case the slot stays null. Whatever invoke() returns
        // is cast to AppLifecycle, so a provider yielding another type throws ClassCastException
        // here, during page construction.
        AppLifecycle extraSection = extraSectionProvider != null ? (AppLifecycle) extraSectionProvider.invoke() : null;
        // Slot 0 may be null and is removed by listOfNotNull below: with no provider, groupList
        // holds three entries and the nodes built for slots 1 to 3 move to indices 0 to 2.
        AppLifecycle[] groupItems = new AppLifecycle[4];
        groupItems[0] = extraSection;
        SectionLambdas sectionLambdas2 = new SectionLambdas(3);
        SectionValueLambdas sectionValueLambdas2 = new SectionValueLambdas(8);
        OptionLambdas optionLambdas = new OptionLambdas(6);
        GroupLambdas groupLambdas2 = new GroupLambdas(7);
        groupItems[1] = new AppLifecycle(sectionLambdas2, null, sectionValueLambdas2, optionLambdas, null, null, null, null,
                null, null, null, null, null, groupLambdas2, null, 16744421);
        DetailLambdas detailLambdas3 = new DetailLambdas(8);
        GroupValueLambdas groupValueLambdas2 = new GroupValueLambdas(5);
        GroupStateLambdas groupStateLambdas2 = new GroupStateLambdas(6);
        groupItems[2] = new AppLifecycle(detailLambdas3, null, null, groupValueLambdas2, null, null, null, null, null, null,
                null, null, null, groupStateLambdas2, null, 16744429);
        // The fourth group entry nests two levels deeper: it holds two choice nodes, and each of
        // those holds two option nodes in its twelfth argument, so the tree under groupSection is
        // four levels deep here.
        SectionLambdas sectionLambdas3 = new SectionLambdas(4);
        SectionValueLambdas sectionValueLambdas3 = new SectionValueLambdas(9);
        ItemLambdas itemLambdas2 = new ItemLambdas(7);
        AppLifecycle[] choiceItems = new AppLifecycle[2];
        AppLifecycle[] firstChoiceOptions = new AppLifecycle[2];
        OptionValueLambdas optionValueLambdas = new OptionValueLambdas(8);
        ItemValueLambdas itemValueLambdas2 = new ItemValueLambdas(9);
        ItemStateLambdas itemStateLambdas2 = new ItemStateLambdas(7);
        firstChoiceOptions[0] = new AppLifecycle(optionValueLambdas, null, null, itemValueLambdas2, null, null, null, null,
                null, null, null, null, null, itemStateLambdas2, null, 16744429);
        EntryActionLambdas entryActionLambdas2 = new EntryActionLambdas(10);
        EntryLambdas entryLambdas2 = new EntryLambdas(6);
        EntryValueLambdas entryValueLambdas2 = new EntryValueLambdas(7);
        firstChoiceOptions[1] = new AppLifecycle(entryActionLambdas2, null, null, entryLambdas2, null, null, null, null, null,
                null, null, null, null, entryValueLambdas2, null, 16744429);
        // Arrays.asList keeps every slot, nulls included, and gives a fixed-size list whose add
        // and remove throw UnsupportedOperationException; both slots are filled above, so no null
        // reaches the node.
        List firstChoiceList = Arrays.asList(firstChoiceOptions);
        ChoiceLambdas choiceLambdas = new ChoiceLambdas(12);
        ItemValueLambdas itemValueLambdas3 = new ItemValueLambdas(9);
        ChoiceValueLambdas choiceValueLambdas = new ChoiceValueLambdas(11);
        // The option list goes in the twelfth argument, so the options must be built before the
        // choice node that owns them; the same order holds for every parent below.
        choiceItems[0] = new AppLifecycle(choiceLambdas, null, null, itemValueLambdas3, null, null, null, null, null, null,
                choiceValueLambdas, firstChoiceList, null, null, null, 14667757);
        AppLifecycle[] secondChoiceOptions = new AppLifecycle[2];
        OptionValueLambdas optionValueLambdas2 = new OptionValueLambdas(9);
        ItemLambdas itemLambdas3 = new ItemLambdas(6);
        ItemValueLambdas itemValueLambdas4 = new ItemValueLambdas(8);
        secondChoiceOptions[0] = new AppLifecycle(optionValueLambdas2, null, null, itemLambdas3, null, null, null, null, null,
                null, null, null, null, itemValueLambdas4, null, 16744429);
        ItemActionLambdas itemActionLambdas2 = new ItemActionLambdas(8);
        ItemStateLambdas itemStateLambdas3 = new ItemStateLambdas(6);
        EntryActionLambdas entryActionLambdas3 = new EntryActionLambdas(9);
        secondChoiceOptions[1] = new AppLifecycle(itemActionLambdas2, null, null, itemStateLambdas3, null, null, null, null,
                null, null, null, null, null, entryActionLambdas3, null, 16744429);
        List secondChoiceList = Arrays.asList(secondChoiceOptions);
        EntryLambdas entryLambdas3 = new EntryLambdas(5);
        ItemLambdas itemLambdas4 = new ItemLambdas(6);
        EntryValueLambdas entryValueLambdas3 = new EntryValueLambdas(6);
        choiceItems[1] = new AppLifecycle(entryLambdas3, null, null, itemLambdas4, null, null, null, null, null, null,
                entryValueLambdas3, secondChoiceList, null, null, null, 14667757);
        List choiceList = Arrays.asList(choiceItems);
        // Built last among the group entries because it needs choiceList, which in turn needs both
        // option lists.
        groupItems[3] = new AppLifecycle(sectionLambdas3, null, null, sectionValueLambdas3, null, null, null, null, null, null,
                itemLambdas2, choiceList, null, null, null, 16764909);
        // Kotlin's listOfNotNull keeps the non-null elements in array order, so the list has three
        // or four entries depending on slot 0.
        List groupList = kotlin.collections.CollectionsKt.listOfNotNull(groupItems);
        ChoiceLambdas choiceLambdas2 = new ChoiceLambdas(11);
        ChoiceValueLambdas choiceValueLambdas2 = new ChoiceValueLambdas(10);
        SectionActionLambdas sectionActionLambdas2 = new SectionActionLambdas(4);
        HeaderLambdas headerLambdas3 = new HeaderLambdas(7);
        // The only node in this tree whose second argument is set; its sub-entries are the
        // filtered groupList.
        AppLifecycle groupSection = new AppLifecycle(choiceLambdas2, choiceValueLambdas2, null, sectionActionLambdas2, null,
                null, null, null, null, null, headerLambdas3, groupList, null, null, null, 16240617);
        AppLifecycle[] listItems = new AppLifecycle[2];
        Prefs nestedKey = Prefs.NESTED_OPTION;
        ItemValueLambdas itemValueLambdas5 = new ItemValueLambdas(17);
        ItemStateLambdas itemStateLambdas4 = new ItemStateLambdas(14);
        // The first list entry binds the NESTED_OPTION key and has no sub-entries; the second is a
        // parent whose two options carry no key but one SettingCondition each in the seventh
        // argument.
        listItems[0] = new AppLifecycle(itemValueLambdas5, null, null, itemStateLambdas4, null, nestedKey, null, null, null,
                null, null, null, null, null, null, 16711533);
        AppLifecycle[] nestedOptions = new AppLifecycle[2];
        SettingCondition firstCondition = SettingConditions.NESTED_FIRST;
        EntryActionLambdas entryActionLambdas4 = new EntryActionLambdas(17);
        EntryLambdas entryLambdas4 = new EntryLambdas(13);
        nestedOptions[0] = new AppLifecycle(entryActionLambdas4, null, null, entryLambdas4, null, null, firstCondition, null,
                null, null, null, null, null, null, null, 16776941);
        SettingCondition secondCondition = SettingConditions.NESTED_SECOND;
        EntryValueLambdas entryValueLambdas4 = new EntryValueLambdas(15);
        ItemStateLambdas itemStateLambdas5 = new ItemStateLambdas(14);
        nestedOptions[1] = new AppLifecycle(entryValueLambdas4, null, null, itemStateLambdas5, null, null, secondCondition,
                null, null, null, null, null, null, null, null, 16776941);
        List nestedOptionList = Arrays.asList(nestedOptions);
        ChoiceLambdas choiceLambdas3 = new ChoiceLambdas(19);
        ChoiceValueLambdas choiceValueLambdas3 = new ChoiceValueLambdas(18);
        OptionValueLambdas optionValueLambdas3 = new OptionValueLambdas(17);
        // Parent of the two conditioned options; its sub-entries are the fixed two-item
        // nestedOptionList.
        listItems[1] = new AppLifecycle(choiceLambdas3, null, null, choiceValueLambdas3, null, null, null, null, null, null,
                optionValueLambdas3, nestedOptionList, null, null, null, 16699373);
        List listItemList = Arrays.asList(listItems);
        OptionLambdas optionLambdas2 = new OptionLambdas(15);
        ItemActionLambdas itemActionLambdas3 = new ItemActionLambdas(15);
        AppLifecycle listSection = new AppLifecycle(optionLambdas2, null, null, itemActionLambdas3, null, null, null, null, null,
                null, null, listItemList, null, null, null, 16244717);
        AppLifecycle[] valueItems = new AppLifecycle[3];
        // The first two value entries come from SettingFactory.create, which takes a Prefs key, a
        // string resource, a number and a lambda object instead of the positional constructor.
        valueItems[0] = SettingFactory.create(Prefs.INTERNAL_VALUE, R.string.internal_value, 2387, new ValueLambdas(3));
        valueItems[1] = SettingFactory.create(Prefs.DISPLAYED_VALUE, R.string.displayed_value, 340,
                new ItemProviderLambdas(3));
        Prefs valueKey = Prefs.VALUE_OPTION;
        EntryLambdas entryLambdas5 = new EntryLambdas(21);
        ItemStateLambdas itemStateLambdas6 = new ItemStateLambdas(20);
        EntryActionLambdas entryActionLambdas5 = new EntryActionLambdas(23);
        SettingHandler commonHandler = SettingHandlers.COMMON;
        // This entry puts the shared SettingHandlers.COMMON in the eleventh argument, where the
        // other nodes pass a freshly built lambda object, so every page instance uses that same
        // handler object.
        valueItems[2] = new AppLifecycle(entryLambdas5, null, null, itemStateLambdas6, null, valueKey, null,
                entryActionLambdas5, null, null, commonHandler, null, null, null, null, 15723885);
        List valueItemList = Arrays.asList(valueItems);
        SectionLambdas sectionLambdas4 = new SectionLambdas(14);
        SectionValueLambdas sectionValueLambdas4 = new SectionValueLambdas(18);
        AppLifecycle valueSection = new AppLifecycle(sectionLambdas4, null, null, sectionValueLambdas4, null, null, null, null,
                null, null, null, valueItemList, null, null, null, 15720429);
        // The first two detail entries carry SettingCondition values in the seventh argument,
        // while the third and fourth bind Prefs keys in the sixth instead.
        SettingCondition detailFirstCondition = SettingConditions.DETAIL_FIRST;
        DetailHeaderLambdas detailHeaderLambdas = new DetailHeaderLambdas(25);
        DetailValueLambdas detailValueLambdas = new DetailValueLambdas(24);
        DetailActionLambdas detailActionLambdas = new DetailActionLambdas(27);
        DetailStateLambdas detailStateLambdas = new DetailStateLambdas(24);
        DetailSummaryLambdas detailSummaryLambdas = new DetailSummaryLambdas(24);
        AppLifecycle detailFirst = new AppLifecycle(detailHeaderLambdas, null, null, detailValueLambdas, null, null,
                detailFirstCondition, detailActionLambdas, null, null, detailStateLambdas, null, detailSummaryLambdas, null,
                null, 16755949);
        DetailLabelLambdas detailLabelLambdas = new DetailLabelLambdas(27);
        DetailSubtitleLambdas detailSubtitleLambdas = new DetailSubtitleLambdas(28);
        SettingCondition detailSecondCondition = SettingConditions.DETAIL_SECOND;
        DetailCheckLambdas detailCheckLambdas = new DetailCheckLambdas(26);
        DetailToggleLambdas detailToggleLambdas = new DetailToggleLambdas(21);
        AppLifecycle detailSecond = new AppLifecycle(detailLabelLambdas, null, detailSubtitleLambdas, null, null, null,
                detailSecondCondition, null, null, null, detailCheckLambdas, null, detailToggleLambdas, null, null, 16756469);
        DetailLinkLambdas detailLinkLambdas = new DetailLinkLambdas(26);
        Prefs linkKey = Prefs.DETAIL_LINK;
        DetailFormatLambdas detailFormatLambdas = new DetailFormatLambdas(23);
        AppLifecycle detailThird = new AppLifecycle(detailLinkLambdas, null, null, null, null, linkKey, null, null, null, null,
                detailFormatLambdas, null, null, null, null, 15724413);
        DetailChoiceLambdas detailChoiceLambdas = new DetailChoiceLambdas(26);
        Prefs choiceKey = Prefs.DETAIL_CHOICE;
        DetailSelectLambdas detailSelectLambdas = new DetailSelectLambdas(24);
        DetailHintLambdas detailHintLambdas = new DetailHintLambdas(23);
        AppLifecycle detailFourth = new AppLifecycle(detailChoiceLambdas, null, null, null, null, choiceKey, null, null, null,
                null, detailSelectLambdas, null, detailHintLambdas, null, null, 16756605);
        AppLifecycle optionalItem;
        // Built only when OptionalFeature.current is non-null; otherwise slot 4 of detailItems
        // stays null and listOfNotNull drops it, so detailList has six or seven entries, e.g.
        // without the feature detailEntry sits at index 4 instead of 5.
        if (OptionalFeature.current != null) {
            OptionalHeaderLambdas optionalHeaderLambdas = new OptionalHeaderLambdas(7);
            OptionalValueLambdas optionalValueLambdas = new OptionalValueLambdas(5);
            OptionalStateLambdas optionalStateLambdas = new OptionalStateLambdas(7);
            optionalItem = new AppLifecycle(optionalHeaderLambdas, null, null, optionalValueLambdas, null, null, null, null,
                    null, null, null, null, null, optionalStateLambdas, null, 16744429);
        } else {
            optionalItem = null;
        }
        // The slots are assigned only after all seven candidates exist, and their order here is
        // the order of detailList.
        AppLifecycle[] detailItems = new AppLifecycle[7];
        DetailEntryLambdas detailEntryLambdas = new DetailEntryLambdas(24);
        ChoiceValueLambdas choiceValueLambdas4 = new ChoiceValueLambdas(6);
        DetailModeLambdas detailModeLambdas = new DetailModeLambdas(22);
        DetailHeaderLambdas detailHeaderLambdas2 = new DetailHeaderLambdas(26);
        // Neither detailEntry nor detailExtra depends on the optional feature, but both sit after
        // its slot, so their indices in detailList shift by one when it is absent.
        AppLifecycle detailEntry = new AppLifecycle(detailEntryLambdas, null, null, choiceValueLambdas4, null, null, null, null,
                null, null, detailModeLambdas, null, null, detailHeaderLambdas2, null, 16740333);
        Prefs extraKey = Prefs.DETAIL_EXTRA;
        DetailValueLambdas detailValueLambdas2 = new DetailValueLambdas(25);
        DetailExtraLambdas detailExtraLambdas = new DetailExtraLambdas(29);
        DetailExtraLambdas detailExtraLambdas2 = new DetailExtraLambdas(28);
        AppLifecycle detailExtra = new AppLifecycle(detailValueLambdas2, null, null, null, null, extraKey, null, null, null,
                null, detailExtraLambdas, null, detailExtraLambdas2, null, null, 16232317);
        detailItems[0] = detailFirst;
        detailItems[1] = detailSecond;
        detailItems[2] = detailThird;
        detailItems[3] = detailFourth;
        detailItems[4] = optionalItem;
        detailItems[5] = detailEntry;
        detailItems[6] = detailExtra;
        List detailList = kotlin.collections.CollectionsKt.listOfNotNull(detailItems);
        DetailRootLambdas detailRootLambdas = new DetailRootLambdas(27);
        DetailRootValueLambdas detailRootValueLambdas = new DetailRootValueLambdas(24);
        // detailSection takes the filtered list, so its sub-entry count differs between instances
        // built with and without the feature.
        AppLifecycle detailSection = new AppLifecycle(detailRootLambdas, null, null, detailRootValueLambdas, null, null,
                null, null, null, null, null, detailList, null, null, null, 16244717);
        GroupLambdas groupLambdas3 = new GroupLambdas(15);
        GroupValueLambdas groupValueLambdas3 = new GroupValueLambdas(12);
        GroupStateLambdas groupStateLambdas3 = new GroupStateLambdas(14);
        // Always nine top-level entries in this fixed order, since only nested lists are filtered;
        // the list is fixed-size, and the last node is built inline with no key, condition or
        // sub-entries.
        return Arrays.asList(new AppLifecycle[]{firstSection, secondSection, thirdSection, extraSettingsSection,
                        groupSection, listSection, valueSection, detailSection,
                        new AppLifecycle(groupLambdas3, null, null, groupValueLambdas3, null, null, null, null, null, null,
                                null, null, null, groupStateLambdas3, null, 16220141)});
    }
}
