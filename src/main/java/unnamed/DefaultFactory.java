package unnamed;

/** The factory that ActionRunner2 kind 6 asks for its value: create gives a new default one. */
public final class DefaultFactory {
    public static DefaultFactory create() {
        return new DefaultFactory();
    }
}
