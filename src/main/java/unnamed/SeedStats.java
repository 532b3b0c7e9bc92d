package unnamed;

/**
 * The recommendation rows' counters that recommendation passes have folded in: three per row kind
 * (listed, shown, picked; VodRecommender.sectionIndex gives the kind's slot), 24 in all.
 */
public final class SeedStats {
    public final int[] counters;

    public SeedStats(int[] counters) {
        this.counters = counters;
    }
}
