package unnamed;

/** A stream in an archive browser tab, by its id. */
public final class BrowseItem {
    public final String streamId;

    public BrowseItem(String streamId) {
        this.streamId = streamId;
    }
}
