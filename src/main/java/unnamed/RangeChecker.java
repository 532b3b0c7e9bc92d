/*
 * Tests whether a DNS name falls between two bounding names by comparing labels at matching
 * depths.
 */
package unnamed;

public final class RangeChecker {
    public static final RangeMode DEFAULT_MODE = RangeMode.DEFAULT;

    /**
     * authorityName acts as the inclusive lower bound and nameValue as the exclusive upper bound.
     * When queryType has more labels than a bound, its label at that bound's depth is compared
     * instead, and a name ending in the bound passes that side.
     */
    public static boolean isWithinBounds(DnsName queryType, DnsName authorityName, DnsName nameValue) {
        int authorityLabels = authorityName.labelCount();
        int nameLabels = nameValue.labelCount();
        int queryLabels = queryType.labelCount();
        String queryStr = queryType.value;
        return (queryLabels <= authorityLabels || queryType.hasSuffix(authorityName)
                || queryType.labelAt(authorityLabels).value.compareTo(authorityName.value) >= 0)
                && (queryLabels > authorityLabels || queryStr.compareTo(authorityName.labelAt(queryLabels).value) >= 0)
                && (queryLabels <= nameLabels || queryType.hasSuffix(nameValue)
                || queryType.labelAt(nameLabels).value.compareTo(nameValue.value) <= 0)
                && (queryLabels > nameLabels || queryStr.compareTo(nameValue.labelAt(queryLabels).value) < 0);
    }
}
