package unnamed;

/** A source of one dependency of the component graphs, built by a factory. */
public interface Provider2 extends DependencyProvider2 {

    /** A provider that computes the value of {@code source} once and keeps it. */
    static EventProvider of(Object source) {
        return EventProvider.singleton(source);
    }

    static EventProvider provide(Object source) {
        return EventProvider.singleton(source);
    }

    static EventProvider cached(Object source) {
        return EventProvider.singleton(source);
    }
}
