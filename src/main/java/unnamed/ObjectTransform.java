package unnamed;

/** Turns one object into another. */
public interface ObjectTransform {
    Object apply(Object value);
}
