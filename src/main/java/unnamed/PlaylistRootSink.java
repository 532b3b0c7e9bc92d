package unnamed;

/**
 * Writes a playlist's catalogue under one root group: what would go to the top level goes into the
 * source's root group instead, which is created on first use.
 */
public final class PlaylistRootSink implements ValueStore {
    public final PlaylistSource.Library source;
    public final Holder<String> root;
    public final ValueStore writer;

    public PlaylistRootSink(PlaylistSource.Library source, Holder<String> root, ValueStore writer) {
        this.source = source;
        this.root = root;
        this.writer = writer;
    }

    private String parentOf(String key) {
        return key != null ? key : PlaylistSource.Library.resolveRoot(source, root, writer);
    }

    @Override
    public void writeValue(VodItem vodItem, String value) {
        writer.writeValue(vodItem, parentOf(value));
    }

    @Override
    public void removeValue(VodItem vodItem, String key) {
        writer.removeValue(vodItem, parentOf(key));
    }

    @Override
    public String readValue(VodItem item, String key) {
        return writer.readValue(item, parentOf(key));
    }
}
