package unnamed;

/** Names a value; MissingValueException reports the one that is missing. */
public class ValueDescriptor {
    public final String name;

    public ValueDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
