package unnamed;

/** Holds the channel whose search keys LambdaAdapter kind 9 lists (tag, custom name, cached info value). */
public final class ChannelHolder {
    public final Channel channel;

    public ChannelHolder(Channel channel) {
        this.channel = channel;
    }
}
