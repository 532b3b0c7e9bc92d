/*
 * Single-argument function that casts its argument to DiscoveryResponse and returns Boolean.FALSE
 * for every input; INSTANCE is the shared instance.
 */
package unnamed;

public final class AlwaysFalseFilter extends kotlin.jvm.internal.Lambda implements KtFunction1 {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter(1);

    public AlwaysFalseFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        DiscoveryResponse recommendation = (DiscoveryResponse) obj;
        return Boolean.FALSE;
    }
}
