package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/**
 * A chain of comparisons that stops at the first one that is not a tie, as the track comparators
 * and MappedTrackSelector build it; hands on to Guava's ComparisonChain. compareFlags is the same
 * false-first comparison as compareFalseFirst (the track orders rank a set flag higher).
 */
public final class CompareChain {
    public static final CompareChain START = new CompareChain(ComparisonChain.start());

    private final ComparisonChain chain;

    private CompareChain(ComparisonChain chain) {
        this.chain = chain;
    }

    public CompareChain compareFalseFirst(boolean left, boolean right) {
        return new CompareChain(this.chain.compareFalseFirst(left, right));
    }

    public CompareChain compareFlags(boolean left, boolean right) {
        return compareFalseFirst(left, right);
    }

    public CompareChain compareInts(int left, int right) {
        return new CompareChain(this.chain.compare(left, right));
    }

    public CompareChain compare(Object left, Object right, Comparator comparator) {
        return new CompareChain(this.chain.compare(left, right, comparator));
    }

    public int result() {
        return this.chain.result();
    }
}
