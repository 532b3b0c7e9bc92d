package unnamed;

import java.util.Comparator;

/** Orders VOD items by when the portal added them, the oldest first. */
public final class VodAddedAtComparator implements Comparator<VodItem> {
    public final int kind;

    public VodAddedAtComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(VodItem first, VodItem second) {
        return Integer.compare(first.info.addedAt, second.info.addedAt);
    }
}
