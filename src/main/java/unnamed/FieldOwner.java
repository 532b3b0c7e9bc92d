package unnamed;

/** An object whose fields are swapped in place through Unsafe at their field offsets. */
public interface FieldOwner {
}
