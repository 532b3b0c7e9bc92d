/*
 * Provider whose create chooses by kind: 0 wraps an EventProvider's EventSource in an Adapter with
 * ServiceExecutors.DEFAULT, 1 wraps a ListProvider3 result in a ReleaseTarget, and any other kind
 * returns a ValueHolder's value, so source must match the cast its kind makes.
 */
package unnamed;

import java.util.Set;

public final class SourceSupplier implements Provider2 {
    public final Object source;
    public final int kind;

    public SourceSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 0: {
                EventSource events = (EventSource)((EventProvider)this.source).get();
                return new Adapter(events, ServiceExecutors.DEFAULT);
            }
            case 1: {
                return new ReleaseTarget(((ListProvider3)this.source).get());
            }
            default: {
                return ((ValueHolder)this.source).value;
            }
        }
    }
}
