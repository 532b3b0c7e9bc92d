/*
 * Provider that asks its delegate for a set on every get call and wraps it in one of five wrapper
 * types chosen by kind: 0 immutable, 1 navigable, 2 sorted, 3 concurrent. Any other value selects
 * the checked wrapper.
 */
package unnamed;

import java.util.Set;

public final class SetWrapperFactory implements Provider2 {
    public final int kind;
    public final ListProvider3 delegate;

    @Override
    public final Object get() {
        int i = this.kind;
        ListProvider3 dependencyProvider2 = this.delegate;
        // No set is cached, so each result wraps whatever the delegate returns for that call.
        switch (i) {
            case 0:
                Set set = dependencyProvider2.get();
                return new ImmutableSetWrapper(set);

            case 1:
                Set set1 = dependencyProvider2.get();
                return new NavigableSetWrapper(set1);

            case 2:
                Set set2 = dependencyProvider2.get();
                return new SortedSetWrapper(set2);

            case 3:
                Set set3 = dependencyProvider2.get();
                return new ConcurrentSetWrapper(set3);

            default:
                Set set4 = dependencyProvider2.get();
                return new CheckedSetWrapper(set4);

        }
    }

    public SetWrapperFactory(ListProvider3 dependencyProvider3, int i) {
        this.kind = i;
        this.delegate = dependencyProvider3;
    }
}
