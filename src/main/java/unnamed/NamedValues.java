package unnamed;

/** A named pair of values read from JSON (DispatchCallback 2 collects them in a list). */
public final class NamedValues {
    public final String name;
    public final Object first;
    public final Object second;

    public NamedValues(String name, Object first, Object second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }
}
