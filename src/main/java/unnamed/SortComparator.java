/*
 * Orders items in one of three ways. Two kinds need no key: guide entries by start time, and
 * discovered servers by title. The keyed form orders VodItems by a named key, with title and then
 * year as tie-breakers. The caller must pass the object type that matches the constructor used, or
 * the casts fail.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Only the keys "year", "upl", "rate", "prov" and "cba" pick a primary order. Any other
     * non-null key leaves the primary result at 0, so the title and year tie-breakers alone
     * decide.
     */
    public final String sortKey;
    /**
     * Used when sortKey is null. Kind 1: guide entries by their programme's start (GuideState
     * walks them in time order); kind 3: found media servers by name, as the chooser lists them.
     */
    public final int kind;

    public SortComparator(String sortKey) {
        this.sortKey = sortKey;
        this.kind = 0;
    }

    public SortComparator(int kind) {
        this.sortKey = null;
        this.kind = kind;
    }

    /**
     * With sortKey null, every kind other than 1, including 0, falls through to the server-title
     * comparison.
     */
    public final int compare(Object o1, Object o2) {
        if (this.sortKey == null) {
            if (this.kind == 1) {
                return Objects2.compare(((ListItem) o1).program.startTime, ((ListItem) o2).program.startTime);
            }
            return StringOrder.compare(((ServerDiscovery.Server) o1).title, ((ServerDiscovery.Server) o2).title);
        }
        VodItem a = (VodItem) o1;
        VodItem b = (VodItem) o2;
        String key = this.sortKey;
        int main = 0;
        switch (key) {
            case "year":
                // A year of 0 always sorts after a known year. For example, 0 versus 2001 gives 1,
                // so the item with 0 goes later; two zero years tie here.
                int year1 = a.info.year;
                if (year1 == 0 && b.info.year == 0) {
                    main = 0;
                } else if (year1 == 0) {
                    main = 1;
                } else {
                    int year2 = b.info.year;
                    if (year2 == 0) {
                        main = -1;
                    } else {
                        // Arguments are passed b then a, reversing the order Objects2.compare
                        // gives, so known years run opposite to it.
                        main = Objects2.compare(year2, year1);
                    }
                }
                break;
            case "upl":
                // Reversed the same way as year, on the added-at value.
                main = Objects2.compare(b.info.addedAt, a.info.addedAt);
                break;
            case "rate":
                // Double.compare with b first puts higher ratings first; for example, 8.1 versus
                // 6.5 returns positive, so the item with 6.5 goes after.
                main = Double.compare(b.info.rating, a.info.rating);
                break;
            case "prov":
                // Zero flags sort last as with years, but non-zero flags keep the unreversed order
                // of Objects2.compare.
                int f1 = a.flags;
                if (f1 == 0 && b.flags == 0) {
                    main = 0;
                } else if (f1 == 0) {
                    main = 1;
                } else {
                    int f2 = b.flags;
                    if (f2 == 0) {
                        main = -1;
                    } else {
                        main = Objects2.compare(f1, f2);
                    }
                }
                break;
            case "cba":
                // Negating the title comparison gives the reverse of the title order the
                // tie-breaker uses.
                main = -StringOrder.compare(a.info.title, b.info.title);
                break;
        }
        // The "prov" order takes no tie-breakers, so items with equal flags compare as 0 and keep
        // the order the sort gives equal elements.
        if (main == 0 && !key.equals("prov")) {
            main = StringOrder.compare(a.info.title, b.info.title);
        }
        if (main == 0 && !key.equals("prov")) {
            main = Objects2.compare(a.info.year, b.info.year);
        }
        return main;
    }
}
