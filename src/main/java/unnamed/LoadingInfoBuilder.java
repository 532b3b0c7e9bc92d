package unnamed;

/**
 * Mutable fields of a LoadingInfo, filled in before the LoadingInfo is made from them.
 * Positions start unset (C.TIME_UNSET), the flags with the given value.
 */
public final class LoadingInfoBuilder {
    public long positionUs = Long.MIN_VALUE + 1;
    public long bufferedUs = Long.MIN_VALUE + 1;
    public int flags;

    public LoadingInfoBuilder(int flags) {
        this.flags = flags;
    }

    public LoadingInfo build() {
        return new LoadingInfo(this);
    }
}
