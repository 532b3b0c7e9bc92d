/*
 * Base for ASN.1 SEQUENCE values. It holds its elements in order, built empty, from one element,
 * from an array or from an AsnEncodeVector, and no constructor accepts a null element. getInstance
 * finds the sequence behind DER bytes or an encodable. The accessors, the enumeration and the part
 * conversions all read the one elements array. Hashing, equality and length each use every
 * element's primitive form and depend on element order; encoding passes the elements to
 * CharMatcher under tag 48.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An ASN.1 SEQUENCE (constructed, tag 48): an ordered list of encodables.
 */
public abstract class Asn1Sequence extends AsnObject {
    /**
     * Holds no nulls, by the constructors' checks; the reference is final, but the array's
     * contents are not.
     */
    public final Asn1Encodable[] elements;

    public Asn1Sequence() {
        this.elements = new Asn1Encodable[0];
    }

    public Asn1Sequence(Asn1Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Asn1Encodable[]{element};
    }

    public Asn1Sequence(Asn1Encodable[] elements) {
        // A null array itself fails with NullPointerException here, when the loop starts.
        for (Asn1Encodable element : elements) {
            if (element == null) {
                throw new NullPointerException("'elements' cannot contain null");
            }
        }
        // Cloned only after every element passed the check, so later changes to the caller's array
        // don't reach this sequence.
        this.elements = elements.clone();
    }

    public Asn1Sequence(AsnEncodeVector vector) {
        if (vector == null) {
            throw new NullPointerException("'vector' cannot be null");
        }
        // copyElements copies only the elements added so far, so later adds to the vector leave
        // this sequence as it is.
        this.elements = vector.copyElements();
    }

    /**
     * The sequence itself, the sequence form of an encodable, or the one parsed from DER bytes.
     */
    public static Asn1Sequence getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // Parses the DER bytes and checks the result again; bytes of another type reach
                // the exception below.
                return getInstance(AsnObject.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct sequence from byte[]: " + e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toDerObject();
            if (primitive instanceof Asn1Sequence) {
                return (Asn1Sequence) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public Asn1Encodable getObjectAt(int index) {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
        return elements[index];
    }

    public int size() {
        return elements.length;
    }

    public Enumeration<Asn1Encodable> getObjects() {
        return new Enumeration<Asn1Encodable>() {
            // Each enumeration keeps its own position, starting at 0, over the shared elements
            // array.
            private int position;

            @Override
            public boolean hasMoreElements() {
                return position < elements.length;
            }

            @Override
            public Asn1Encodable nextElement() {
                if (position >= elements.length) {
                    // Asked for an element past the last one, it throws instead of returning null.
                    throw new NoSuchElementException();
                }
                return elements[position++];
            }
        };
    }

    public Asn1Encodable[] toArray() {
        return elements.clone();
    }

    /**
     * Each element as an octet string, for the octet string that joins them.
     */
    public Asn1Octets[] toOctetParts() {
        Asn1Octets[] parts = new Asn1Octets[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // Each element must be an octet string or have one as its primitive form. Otherwise
            // getInstance throws IllegalArgumentException and no array is returned.
            parts[i] = Asn1Octets.getInstance(elements[i]);
        }
        return parts;
    }

    /**
     * Each element as a bit string, for the bit string that joins them.
     */
    public BitStringBase[] toBitStringParts() {
        BitStringBase[] parts = new BitStringBase[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // Each element must be a bit string or have one as its primitive form; otherwise
            // BitStringBase.getInstance decides what happens.
            parts[i] = BitStringBase.getInstance(elements[i]);
        }
        return parts;
    }

    /** The octet string that joins the elements' octets. */
    public abstract Asn1Octets newBuilderForType();

    /** The bit string that joins the elements' bits. */
    public abstract BitStringBase newBuilder();

    /** The elements as a set, in their order (unsorted). */
    public abstract Asn1Set newReader();

    @Override
    public int hashCode() {
        // Seeded with the count, so sequences of different lengths start apart.
        int hash = elements.length;
        for (int i = elements.length - 1; i >= 0; i--) {
            // Multiplication binds tighter than ^, so this is (hash * 257) ^ h. Taking hashes a
            // then b from last to first: 2 becomes 514 ^ b, then ((514 ^ b) * 257) ^ a. Swapping
            // the two elements therefore changes the hash.
            hash = hash * 257 ^ elements[i].toDerObject().hashCode();
        }
        return hash;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof Asn1Sequence)) {
            return false;
        }
        Asn1Sequence that = (Asn1Sequence) other;
        if (that.elements.length != elements.length) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            AsnObject mine = elements[i].toDerObject();
            AsnObject theirs = that.elements[i].toDerObject();
            // Elements are compared only with the element in the same place, so equal elements in
            // another order make the sequences unequal.
            if (!mine.isSameOrEqual(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        // 48 is 0x30: the SEQUENCE tag number 16 with the constructed bit 0x20 set.
        out.writeDefinite(withTag, 48, elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        int length = 0;
        for (Asn1Encodable element : elements) {
            // Each element counts with its own tag and length, as it is written out; the sum is
            // then wrapped in the sequence's own header.
            length += element.toDerObject().encodedLength(true);
        }
        return CharMatcher.lengthOfEncoding(length, withTag);
    }
}
