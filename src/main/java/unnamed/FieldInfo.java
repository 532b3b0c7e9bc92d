package unnamed;

/** A decoded finite field GF(2^m): its field polynomial (value) and its degree m (bitLength). */
public final class FieldInfo {
    public int value;
    public int bitLength;
}
