package unnamed;

import java.util.Comparator;

/** Orders VOD items by when the portal added them, the newest first. */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((VodItem) second).info.addedAt, ((VodItem) first).info.addedAt);
    }
}
