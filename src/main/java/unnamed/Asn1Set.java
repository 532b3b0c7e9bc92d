package unnamed;

/**
 * An ASN.1 SET (constructed, tag 49): encodables whose order does not count. isSorted tells
 * whether the elements already stand in DER order; the subclasses write the set.
 */
public abstract class Asn1Set extends AsnObject {
    public final Asn1Encodable[] elements;
    public final boolean isSorted;

    public Asn1Set(boolean isSorted, Asn1Encodable[] elements) {
        this.isSorted = isSorted;
        this.elements = elements;
    }

    public Asn1Encodable getObjectAt(int index) {
        return elements[index];
    }

    public int size() {
        return elements.length;
    }

    /** Independent of the elements' order, as equality is. */
    @Override
    public int hashCode() {
        int hash = elements.length + 1;
        for (Asn1Encodable element : elements) {
            hash += element.toDerObject().hashCode();
        }
        return hash;
    }

    /** Equal when the other set holds equal elements as often, in any order. */
    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof Asn1Set)) {
            return false;
        }
        Asn1Encodable[] those = ((Asn1Set) other).elements;
        if (those.length != elements.length) {
            return false;
        }
        boolean[] matched = new boolean[those.length];
        for (Asn1Encodable element : elements) {
            AsnObject mine = element.toDerObject();
            boolean found = false;
            for (int j = 0; j < those.length && !found; j++) {
                if (!matched[j] && mine.isSameOrEqual(those[j].toDerObject())) {
                    matched[j] = true;
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }
}
