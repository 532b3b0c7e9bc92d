package unnamed;

import java.util.Arrays;

/**
 * A growing list of encodables that a sequence or set is built from, kept in insertion order.
 */
public final class AsnEncodeVector {
    private Asn1Encodable[] elements;
    private int count;

    public AsnEncodeVector() {
        this(10);
    }

    public AsnEncodeVector(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }
        this.elements = new Asn1Encodable[initialCapacity];
    }

    public void add(Asn1Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        if (count == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(4, count * 2));
        }
        elements[count++] = element;
    }

    public Asn1Encodable get(int index) {
        if (index < 0 || index >= count) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + count);
        }
        return elements[index];
    }

    public int size() {
        return count;
    }

    /**
     * A copy of the elements added so far, so later adds don't change what a sequence holds.
     */
    public Asn1Encodable[] copyElements() {
        return Arrays.copyOf(elements, count);
    }
}
