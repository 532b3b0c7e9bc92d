/*
 * Identifies a channel by channelId and index; name plays no part in equality. hashCode is the low
 * 32 bits of channelId, which is consistent with equals because equal keys share channelId.
 */
package unnamed;

public final class ChannelKey {
    public final long channelId;
    public final String name;
    public final int index;

    public ChannelKey(long channelId, String name, int index) {
        this.channelId = channelId;
        this.name = name;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || (!(obj instanceof ChannelKey)))
            return false;
        ChannelKey key = (ChannelKey) obj;
        return key.channelId == channelId && key.index == index;
    }

    @Override
    public int hashCode() {
        return (int) channelId;
    }

}
