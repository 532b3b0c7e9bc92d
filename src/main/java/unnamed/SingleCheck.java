package unnamed;

/** The single-check binding of the component graphs: its source is asked once, on first use. */
public final class SingleCheck extends MemoProvider implements LazyProvider {

    private SingleCheck(Object source) {
        super(0, source);
    }

    public static LazyProvider provider(Object source) {
        DependencyProvider2.requireNonNull(source, "provider");
        if (source instanceof LazyProvider) {
            return (LazyProvider) source;
        }
        return new SingleCheck(source);
    }
}
