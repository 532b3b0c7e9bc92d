package unnamed;

/** Wraps a binding of the component graphs so that its value is asked once and kept. */
public final class MemoProviderFactory {

    private MemoProviderFactory() {
    }

    public static MemoProvider create(Object source) {
        return EventProvider.singleton(source);
    }
}
