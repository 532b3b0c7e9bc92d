package unnamed;

public final class RefreshTask implements Action {
    public final Channel session;
    public final boolean forceRefresh;
    public final PlaybackFragment browser;

    public RefreshTask(Channel session, boolean forceRefresh, PlaybackFragment browser) {
        this.session = session;
        this.forceRefresh = forceRefresh;
        this.browser = browser;
    }

    @Override
    public final Object invoke() {
        int[] sectionMap = PlaybackFragment.sectionSwitchMap;
        Analytics.instance.getClass();
        Analytics.events.getClass();

        Channel channel = this.session;
        ChannelCacheManager.setFlag(channel, this.forceRefresh);

        PlaybackFragment fragment = this.browser;
        if (fragment.host == null) {
            return UnitObject.instance;
        }

        fragment.refreshContent();

        PlaybackFragment.Section mode = fragment.navState.section;
        if (mode == PlaybackFragment.Section.FAVORITES) {
            fragment.reloadList(false);
        }

        // The channel is selected before the views are updated.
        fragment.selectChannel(channel.channelKey);
        fragment.updateViews();
        return UnitObject.instance;
    }
}
