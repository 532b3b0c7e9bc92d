/*
 * Orders VodItem objects through a chain of tie-breakers, where each stage runs only while every
 * earlier stage returned 0. The order is preferred items, nonzero index, sortOverride, then
 * specialKind. After that come the stage picked by sortKey, case-insensitive title, season,
 * episode, part, episode title and finally year.
 */
package unnamed;

import java.util.Comparator;

public final class ChannelComparator implements Comparator {
    public final SortOptions sortOptions;
    public final String sortKey;

    public ChannelComparator(VodItem dummy, SortOptions options, String key) {
        this.sortOptions = options;
        this.sortKey = key;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        VodItem a = (VodItem) obj1;
        VodItem b = (VodItem) obj2;
        boolean debug = BuildFlags.debugEnabled;

        int result = 0;

        // With preferredFirst set, a preferred item sorts before a non-preferred one, and two
        // items of the same kind tie here.
        if (this.sortOptions.preferredFirst) {
            int state = 0;
            if (a.isPreferred() && !b.isPreferred()) state = -1;
            else if (!a.isPreferred() && b.isPreferred()) state = 1;
            result = state;
        }

        // Only zero versus nonzero matters: an item with any nonzero index goes before one with
        // index 0, and the index values themselves are never compared.
        if (result == 0) {
            int idxA = a.index;
            int idxB = b.index;
            if (idxA != 0 && idxB == 0) result = -1;
            else if (idxA == 0 && idxB != 0) result = 1;
        }

        // A missing override counts as Integer.MAX_VALUE, so items with an override come first;
        // e.g. 3 against null compares 3 with MAX_VALUE and gives a negative result. When both are
        // null the stage is skipped.
        if (result == 0) {
            Integer na = a.sortOverride;
            Integer nb = b.sortOverride;
            if (na != null || nb != null) {
                int va = (na != null) ? na : Integer.MAX_VALUE;
                int vb = (nb != null) ? nb : Integer.MAX_VALUE;
                result = Objects2.compare(va, vb);
            }
        }

        // A recently added group (specialKind 1) comes first, then an unsorted one (2); others tie.
        if (result == 0) {
            int va = 0;
            int sa = a.specialKind;
            if (sa == 1) va = 1;
            else if (sa == 2) va = 2;
            else va = Integer.MAX_VALUE;

            int vb = 0;
            int sb = b.specialKind;
            if (sb == 1) vb = 1;
            else if (sb == 2) vb = 2;
            else vb = Integer.MAX_VALUE;

            result = Objects2.compare(va, vb);
        }

        // "abc" and "cba" order titles through StringOrder, ascending and descending. "rate"
        // negates Double.compare so a higher rating comes first, and "upl" reverses
        // Objects2.compare on addedAt. A null or unknown key leaves the tie.
        if (result == 0) {
            String key = this.sortKey;
            if (key != null) {
                switch (key) {
                    case "abc": {
                        result = StringOrder.compare(a.info.title, b.info.title);
                        break;
                    }
                    case "rate": {
                        result = Double.compare(a.info.rating, b.info.rating) * -1;
                        break;
                    }
                    case "upl": {
                        result = Objects2.compare(a.info.addedAt, b.info.addedAt) * -1;
                        break;
                    }
                    case "year": {
                        int ya = a.info.year;
                        int yb = b.info.year;
                        // Year 0 counts as missing and goes last; otherwise the larger year comes
                        // first, e.g. ya 12 and yb 7 give 7 - 12 = -5.
                        if (ya != 0 || yb != 0) {
                            if (ya == 0) result = 1;
                            else if (yb == 0) result = -1;
                            else result = yb - ya;
                        }
                        break;
                    }
                    case "cba": {
                        result = StringOrder.compare(a.info.title, b.info.title) * -1;
                        break;
                    }
                    case "prov": {
                        int fa = a.flags;
                        int fb = b.flags;
                        // Flags of 0 go last, and nonzero flags are compared in ascending order.
                        if (fa != 0 || fb != 0) {
                            if (fa == 0) result = 1;
                            else if (fb == 0) result = -1;
                            else result = Objects2.compare(fa, fb);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        if (result == 0) {
            result = a.info.title.compareToIgnoreCase(b.info.title);
        }

        if (result == 0) {
            // Season, episode, part and year tie-breaks return the plain int difference, so a
            // smaller number sorts first.
            result = a.info.seasonNumber - b.info.seasonNumber;
        }

        if (result == 0) {
            result = a.info.episodeNumber - b.info.episodeNumber;
        }

        if (result == 0) {
            result = a.info.part - b.info.part;
        }

        if (result == 0) {
            // Null episode titles are treated as empty strings, so they sort before any non-empty
            // title.
            String sa = a.info.episodeTitle;
            if (sa == null) sa = "";
            String sb = b.info.episodeTitle;
            if (sb == null) sb = "";
            result = sa.compareToIgnoreCase(sb);
        }

        if (result == 0) {
            result = a.info.year - b.info.year;
        }

        return result;
    }
}
