package unnamed;

/** A value that a listener sets and its owner reads later, such as the last touch position. */
public final class MutableValue {
    public Object value;
}
