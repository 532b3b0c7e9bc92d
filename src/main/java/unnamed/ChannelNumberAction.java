package unnamed;

/**
 * The channel that the player's number entry (ChannelNumberOverlay) settled on: it plays under the
 * category the entry searched, as a channel picked in the player's channel popup
 * (ChannelSwitchAction).
 */
public final class ChannelNumberAction implements Callback1<Channel, UnitObject> {
    public final Category category;
    public final int kind;
    public final PlayerKeyHandler handler;

    public ChannelNumberAction(Category category, int kind, PlayerKeyHandler handler) {
        this.category = category;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public UnitObject invoke(Channel channel) {
        return new ChannelSwitchAction(handler.playback, 0, category, channel, 0).invoke(category, channel);
    }
}
