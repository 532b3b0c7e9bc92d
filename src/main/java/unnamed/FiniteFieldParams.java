/*
 * Holds two integers, three byte arrays and a checksum element, and writes them as a DER sequence.
 * decode checks that primary is a 4-byte field polynomial that passes an irreducibility test, then
 * returns it with its bit length in a FieldInfo.
 */
package unnamed;

public final class FiniteFieldParams extends Asn1Object {
    public Asn1Encodable checksum;
    public byte[] primary, secondary, tertiary;
    public int major, minor;

    @Override
    public AsnObject toDerObject() {
        // Order is fixed: major, minor, the three arrays each wrapped with tag 0, then checksum,
        // so readers must match by position.
        AsnEncodeVector vector = new AsnEncodeVector();
        vector.add(new Asn1Integer(this.major));
        vector.add(new Asn1Integer(this.minor));
        vector.add(new DerOctetTagged(this.primary, 0));
        vector.add(new DerOctetTagged(this.secondary, 0));
        vector.add(new DerOctetTagged(this.tertiary, 0));
        vector.add(this.checksum);
        return new DerSequence(vector);
    }

    public final FieldInfo decode() {
        byte[] encodedField = this.primary;

        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.bitLength = 0;
        int n = 2;

        if (encodedField.length != 4) {
            FieldErrors.fail("byte array is not an encoded finite field");
            return null;
        }

        // Bytes are read little-endian: {0x13, 0, 0, 0} gives 0x13, and a zero polynomial is
        // refused next.
        fieldInfo.value = (encodedField[0] & 0xFF) | ((encodedField[1] & 0xFF) << 8) | ((encodedField[2] & 0xFF) << 16) | ((encodedField[3] & 0xFF) << 24);

        if (fieldInfo.value == 0) {
            FieldErrors.fail("byte array is not an encoded finite field");
            return null;
        }

        // irreducibility test: x^(2^k) + x must be coprime to the field polynomial
        int half = BinaryPolynomials.bitLength(fieldInfo.value) >>> 1;
        // n starts as 2, the polynomial x, and is squared modulo the field each round, so round k
        // holds x^(2^k). n ^ 2 adds x, and the inner loop is Euclid's gcd, leaving it in n2.
        for (int i = 0; i < half; i++) {
            n = BinaryPolynomials.mulMod(n, n, fieldInfo.value);
            int n2 = (n ^ 0x2);
            int value = fieldInfo.value;
            while (value != 0) {
                int n3 = BinaryPolynomials.mod(n2, value);
                n2 = value;
                value = n3;
            }
            // A common factor in any round makes decode report through FieldErrors.fail and return
            // null; only after every round passes is bitLength set.
            if (n2 != 1) {
                FieldErrors.fail("byte array is not an encoded finite field");
                return null;
            }
        }

        fieldInfo.bitLength = BinaryPolynomials.bitLength(fieldInfo.value);

        return fieldInfo;
    }
}
