package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Kind 2: loads the quick channel switcher's list for a category off the main thread (the query
 * and build that ChannelInfoQuickSwitchView.findAdjacentChannel runs when it has none), then
 * clears cachedCategory, which only kept the category from being scheduled twice.
 */
public final class CategoryLoadTask implements Action {
    public final int kind;
    public final ChannelInfoQuickSwitchView view;
    public final Category category;

    public CategoryLoadTask(ChannelInfoQuickSwitchView view, int kind, Category category) {
        this.kind = kind;
        this.view = view;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 2) {
            throw new IllegalArgumentException("CategoryLoadTask kind " + this.kind);
        }
        try {
            ChannelListManager manager = Analytics.listManager;
            java.util.List channels = ChannelListManager.queryChannels(manager, category, false, false, false, false, 62);
            view.channelList = ChannelInfoQuickSwitchView.buildChannelList(category, channels);
        } finally {
            if (Objects2.areEqual(view.cachedCategory, category)) {
                view.cachedCategory = null;
            }
        }
        return UnitObject.instance;
    }
}
