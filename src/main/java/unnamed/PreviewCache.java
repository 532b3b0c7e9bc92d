package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The guide entry last loaded for the HUD's seek preview, and the one request that waits for the
 * next load: only the newest request is kept, and one load runs at a time (PreviewFetchTask).
 */
public final class PreviewCache {
    /** Loads the guide entry of a channel at a time; it may block. */
    public final Function2<Channel, Long, ListItem> loader;

    public Channel cachedChannel;
    public ListItem cachedItem;

    public Channel pendingChannel;
    public long pendingPosition;
    public Action<?> pendingAction;

    public boolean fetching;
    public Channel requestedChannel;
    public long requestedPosition;

    public PreviewCache(Function2<Channel, Long, ListItem> loader) {
        this.loader = loader;
    }

    /** The cached entry when it is for channel and covers position, else null. */
    public final ListItem lookup(long position, Channel channel) {
        ListItem item = cachedItem;
        if (item == null || channel == null || !channel.equals(cachedChannel)) {
            return null;
        }
        ProgramEntry program = item.program;
        return program != null && program.startTime <= position && position < program.endTime ? item : null;
    }

    /** Whether the load in flight is for exactly this position of this channel. */
    public final boolean isPending(long position, Channel channel) {
        return fetching && requestedPosition == position && channel != null && channel.equals(requestedChannel);
    }

    /** Starts a load of the entry of channel at position. */
    public final void fetch(Channel channel, long position) {
        fetching = true;
        requestedChannel = channel;
        requestedPosition = position;
        TaskUtils.scheduleDelayed(0L, new PreviewFetchTask(this, channel, position));
    }

    /**
     * On the main thread, when a load ends: keeps its entry, then either answers the waiting
     * request from the cache or loads what it asks for.
     */
    public final void onFetched(Channel channel, long position, ListItem item) {
        fetching = false;
        if (item != null) {
            cachedChannel = channel;
            cachedItem = item;
        }
        Channel waiting = pendingChannel;
        if (waiting == null) {
            return;
        }
        long waitingPosition = pendingPosition;
        boolean answered = lookup(waitingPosition, waiting) != null
                || (waiting.equals(channel) && waitingPosition == position);
        if (!answered) {
            fetch(waiting, waitingPosition);
            return;
        }
        Action<?> action = pendingAction;
        pendingChannel = null;
        pendingAction = null;
        if (action != null) {
            action.invoke();
        }
    }
}
