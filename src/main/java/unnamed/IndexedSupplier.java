/*
 * Supplies one value chosen by kind from the object given at construction. It either reads a field
 * of that object or, for kind 0, builds a pair from a shared executor and the source's factory
 * output.
 */
package unnamed;

public final class IndexedSupplier implements Provider2
{
    public final int kind;
    public final Object source;

    public IndexedSupplier(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            // Any kind outside 0 to 3 lands here, so source must then be a ServiceComponents2.
            default: {
                return ((ServiceComponents2)source).secondary;
            }
            case 3: {
                return ((SetHolder)source).closedKeys;
            }
            case 2: {
                return ((AdRequestModule)source).config;
            }
            case 1: {
                return ((ServiceComponents)source).components;
            }
            case 0: {
                // A new pair is built on every get, after checking that the shared authority is
                // not null.
                final ListeningExecutor authority = DefaultAuthority.INSTANCE;
                NullChecks.checkNotNull(authority);
                return new AuthorityPair(authority, ((SecondFactory)source).create());
            }
        }
    }
}
