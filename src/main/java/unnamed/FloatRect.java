package unnamed;

/**
 * A four-float rectangle (left, top, right, bottom).
 */
public final class FloatRect extends BaseValue implements Cloneable {

    public float left;
    public float top;
    public float right;
    public float bottom;

}
