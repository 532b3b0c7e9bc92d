package unnamed;

/** The channels of a category for the bulk menu's hide and restore entries (kind 2); see ChannelMenus2. */
public final class ChannelMenus1 extends ChannelMenus2 {
    public ChannelMenus1(int kind, Category category) {
        super(kind, category);
    }
}
