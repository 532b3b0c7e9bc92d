package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * A saved layout in the multi-view restore menu: replaces the players with the layout's channels
 * (their ids, comma-separated), saying so when too few of them are found.
 */
public final class SetupCallback implements Action {
    public final StudioActivity activity;
    public final String channelIds;

    public SetupCallback(StudioActivity activity, String channelIds) {
        this.activity = activity;
        this.channelIds = channelIds;
    }

    @Override
    public final Object invoke() {
        this.activity.loadChannelIds(this.channelIds, true);
        return UnitObject.instance;
    }
}
