package unnamed;

/** A group that an import puts its channels into (StateFunction kind 3 reads its id). */
public final class ChannelGroup {
    public final int id;

    public ChannelGroup(int id) {
        this.id = id;
    }
}
