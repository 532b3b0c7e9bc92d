package unnamed;

/** The key under which a playlist attribute is kept in a channel's extras. */
public final class ExtraKey {
    public final String value;

    public ExtraKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
