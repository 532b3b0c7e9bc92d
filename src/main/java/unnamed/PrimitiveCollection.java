package unnamed;

/** A list of primitive values (ints, longs, ...) that adds from another such list without boxing. */
public interface PrimitiveCollection {
}
