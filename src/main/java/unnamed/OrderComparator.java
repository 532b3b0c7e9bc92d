/*
 * One comparator class holding four unrelated orderings, chosen by the code passed to the
 * constructor. 0 orders strings with ':'-prefixed ones last, 1 orders ranking entries by
 * descending score, and 2 orders load items by problem severity. Any other code orders formats by
 * descending bitrate. Each branch casts both arguments without checking, so a comparator must only
 * compare elements of its branch's type.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator<Object> {
    public final int $order;

    public OrderComparator(int order) {
        this.$order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.$order) {
            case 0: {
                String a = (String) first;
                String b = (String) second;
                // Example: "b" sorts before ":a" whatever the letters. Two prefixed or two plain
                // strings fall back to natural String order.
                if (StringUtils.startsWith(a, ':') && !StringUtils.startsWith(b, ':')) {
                    return 1;
                } else if (!StringUtils.startsWith(a, ':') && StringUtils.startsWith(b, ':')) {
                    return -1;
                } else {
                    return a.compareTo(b);
                }
            }
            case 1: {
                // The arguments are swapped, so a higher score sorts first.
                return BitOps.compareInts(((Ranking.Entry) second).score(), ((Ranking.Entry) first).score());
            }
            case 2: {
                LoadProblem channelListProblem = LoadProblem.NO_CHANNELS;
                LoadItem a = (LoadItem) first;
                // Weights are 0 for a critical problem, 1 for any other problem except
                // NO_CHANNELS, and 2 for no problem or a non-critical NO_CHANNELS. Lower weights
                // sort first, so critical items lead.
                int aWeight = (a.problem != null && a.problem.critical)
                        ? 0
                        : ((a.problem != null && a.problem != channelListProblem) ? 1 : 2);
                LoadItem b = (LoadItem) second;
                int bWeight = (b.problem != null && b.problem.critical)
                        ? 0
                        : ((b.problem == null || b.problem == channelListProblem) ? 2 : 1);

                return BitOps.compareInts(Integer.valueOf(aWeight), Integer.valueOf(bWeight));
            }
            default:
                Format2 a = (Format2) first;
                Format2 b = (Format2) second;
                // Subtraction gives descending bitrate. Example: a at 3000 and b at 5000 returns
                // 2000, which puts the 5000 format first.
                return b.bitrate - a.bitrate;
        }
    }
}
