package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders the radio cover cache's entries (Map.Entry of key to RadioCoverCache.CacheEntry), newest first. */
public final class NewestCoverFirst implements Comparator<Object> {
    public final int kind;

    public NewestCoverFirst(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        long leftTime = ((RadioCoverCache.CacheEntry) ((Map.Entry) left).getValue()).timestamp;
        long rightTime = ((RadioCoverCache.CacheEntry) ((Map.Entry) right).getValue()).timestamp;
        return Long.compare(rightTime, leftTime);
    }
}
