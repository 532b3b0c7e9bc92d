package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs after the default filter entry of a VOD item's details menu is picked: the sheet stays
 * open and the entry's check icon is set again from whether the item's key is now one of the
 * default filters (MediaDetailsMenus.isDefaultFilter), as addOption set it at first.
 */
public final class FilterKeyCheck implements Function1<OptionSheet.Item, UnitObject> {
    public final String filterKey;

    public FilterKeyCheck(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public final UnitObject invoke(OptionSheet.Item item) {
        item.checkIconRes = UiUtils.getItemLayout(MediaDetailsMenus.isDefaultFilter(filterKey));
        return UnitObject.instance;
    }
}
