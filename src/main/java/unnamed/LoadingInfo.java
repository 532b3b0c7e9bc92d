package unnamed;

/**
 * What a media period is told when it may load more: the playback position, how much is
 * already buffered ahead of it, and loading flags. Immutable; made from a LoadingInfoBuilder.
 */
public final class LoadingInfo {
    public final long positionUs;
    public final long bufferedUs;
    public final int flags;

    public LoadingInfo(LoadingInfoBuilder builder) {
        this.positionUs = builder.positionUs;
        this.bufferedUs = builder.bufferedUs;
        this.flags = builder.flags;
    }

    public LoadingInfoBuilder buildUpon() {
        LoadingInfoBuilder builder = new LoadingInfoBuilder(flags);
        builder.positionUs = positionUs;
        builder.bufferedUs = bufferedUs;
        return builder;
    }
}
