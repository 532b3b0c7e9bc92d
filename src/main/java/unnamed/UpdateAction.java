package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Refreshes the quick channel switch's cached channel list off the main thread, so that the next
 * switch finds it ready; reset drops the cached list first.
 */
public final class UpdateAction implements KtFunction0<UnitObject> {
    public final ChannelInfoQuickSwitchView view;
    public final boolean reset;

    public UpdateAction(ChannelInfoQuickSwitchView view, boolean reset) {
        this.view = view;
        this.reset = reset;
    }

    @Override
    public final UnitObject invoke() {
        if (reset) {
            view.channelList = null;
        }
        // Finding the next channel builds or refreshes the list for the current category.
        view.findAdjacentChannel(true);
        return UnitObject.instance;
    }
}
