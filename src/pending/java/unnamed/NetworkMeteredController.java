/*
 * Subclass of pi0 with two predicates: b holds when workSpec.j.a is METERED, and c holds unless
 * networkState.a and networkState.c are both true.
 */
package unnamed;

public final class NetworkMeteredController extends pi0 {
    static {
        Log2.tag("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean b(yk5 workSpec) {
        return workSpec.j.a == NetworkType.METERED;
    }

    @Override
    public final boolean c(Object obj) {
        o43 networkState = (o43) obj;
        return !networkState.a || !networkState.c;
    }

    public NetworkMeteredController(si0 tracker) {
        super(tracker);
    }
}
