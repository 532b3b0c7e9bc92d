package unnamed;

/**
 * The channels of a category, as the bulk-action menu's lazy list takes them (kind 6: the
 * favourites, move, access, child-mode, number, codec and tag entries; ChannelMenus1 kind 2 serves
 * the hide and restore entries).
 */
public class ChannelMenus2 implements Action {
    public final int kind;
    public final Category category;

    public ChannelMenus2(int kind, Category category) {
        this.kind = kind;
        this.category = category;
    }

    @Override
    public Object invoke() {
        return ChannelListManager.queryChannels(Analytics.channelList, category, false, false, false, false, 62);
    }
}
