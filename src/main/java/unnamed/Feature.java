package unnamed;

/** A feature whose use is reported, by its number. */
public final class Feature {
    public final int id;

    public Feature(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Feature && ((Feature) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }
}
