package unnamed;

import java.util.Comparator;

/** Orders VOD items. Kind 5: best rated first (ContentLoadTask's top-rating row). */
public final class ItemComparator implements Comparator<VodItem> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(VodItem first, VodItem second) {
        double a = first.info != null ? first.info.rating : 0.0;
        double b = second.info != null ? second.info.rating : 0.0;
        return Double.compare(b, a);
    }
}
