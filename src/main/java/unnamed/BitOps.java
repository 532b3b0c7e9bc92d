package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's comparison helpers: two values in natural order with null first, and a comparator
 * built from selectors.
 */
public final class BitOps {
    /**
     * The enum check that a message's info lists for one of its enum fields (TrackRecord). The code
     * does not show which numbers that enum holds, and nothing calls the check.
     */
    public static final Object verifier = new Object();

    /** Bindings of the ad SDK's component graph that no module backs here (it gives no value). */
    public static final EmptyBinding RENDERER = new EmptyBinding(0);
    public static final EmptyBinding SETTINGS = new EmptyBinding(1);
    public static final EmptyBinding SCOPE = new EmptyBinding(2);

    /** The tracer that transports use by default (DefaultProvider): the shared "CORE" one, as AttributeSet2's. */
    public static final TracerFeature defaultTracer = SharedUtils.coreTag;

    private BitOps() {
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareInts(Integer a, Integer b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareLong(Long a, Long b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareStrings(String a, String b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Compares by the first selector, then by the next on a tie. */
    @SafeVarargs
    public static <T> Comparator<T> compareBy(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
