package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 (PlaylistFetcher's FetchAllHandler): the channels of the list that the listing left
 * without programmes (their guide item is still a placeholder), fetched then chunk by chunk.
 */
public final class RemainingChannelsSupplier implements Action<List> {
    public final int kind;
    public final ArrayList list;

    public RemainingChannelsSupplier(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final List invoke() {
        ArrayList remaining = new ArrayList();
        for (Object item : list) {
            Channel channel = (Channel) item;
            if (ChannelListManager.createGuideItem(Analytics.channelManager, channel, false, 0L, 2).isPlaceholder()) {
                remaining.add(channel);
            }
        }
        return remaining;
    }
}
