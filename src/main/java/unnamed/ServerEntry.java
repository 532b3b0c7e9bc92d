package unnamed;

/** A queued request for the details of one VOD item of an Xtream provider. */
public final class ServerEntry implements Action {
    public final XtreamProvider provider;
    public final VodItem item;
    public final int streamId;
    public final Action callback;

    public ServerEntry(XtreamProvider provider, VodItem item, int streamId, Action callback) {
        this.provider = provider;
        this.item = item;
        this.streamId = streamId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.provider.loadVodInfo(this.item, this.streamId, this.callback);
        return UnitObject.instance;
    }
}
