package unnamed;

import java.util.Collections;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The channel picker's choice for the player keys (kind 2, the kind ChannelLoadAction builds for
 * the picture-in-picture key): as PlayerKeyHandler's own key does with the previous channel, the
 * chosen channel (or a member of its group) that ChannelResolver finds a free connection for
 * beside the playing one starts in the picture-in-picture view; with none free, the picker that
 * the holder keeps opens again on that channel.
 */
public final class KeyHandlerTask implements KtFunction2 {
    public final PlayerKeyHandler handler;
    public final int kind;
    public final Holder holder;

    public KeyHandlerTask(PlayerKeyHandler handler, int kind, Holder holder) {
        this.handler = handler;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object category, Object chosen) {
        PlayerActivity activity = this.handler.activity;
        Channel channel = ChannelResolver.resolve(activity, (Channel) chosen, Collections.singletonList(this.handler.playback.getChannel()));
        if (channel != null) {
            ((PipController) activity.chatHandler.getValue()).postStart(channel);
        } else if (this.holder.value != null) {
            ((KtFunction2) this.holder.value).invoke(category, chosen);
        }
        return UnitObject.instance;
    }
}
