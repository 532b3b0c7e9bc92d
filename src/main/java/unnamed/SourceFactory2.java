/*
 * Answers every provide call by calling create() on the wrapped factory and ignores the integer
 * argument.
 */
package unnamed;

public final class SourceFactory2 implements SourceProvider {
    public final DataSource2.Factory builder;

    public SourceFactory2(DataSource2.Factory builder) {
        this.builder = builder;
    }

    @Override // unnamed.SourceProvider
    public final DataSource2 provide(int i) {
        return this.builder.create();
    }
}
