package unnamed;

import com.google.android.exoplayer2.C;

/**
 * Mutable fields of a LoadingInfo, filled in before the LoadingInfo is made from them.
 * Positions start unset, the flags with the given value.
 */
public final class LoadingInfoBuilder {
    public long positionUs = C.TIME_UNSET;
    public long bufferedUs = C.TIME_UNSET;
    public int flags;

    public LoadingInfoBuilder(int flags) {
        this.flags = flags;
    }

    public LoadingInfo build() {
        return new LoadingInfo(this);
    }
}
