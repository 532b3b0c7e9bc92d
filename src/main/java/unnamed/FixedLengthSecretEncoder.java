/*
 * Encodes a field element as a fixed-width big-endian octet string whose length is the field size
 * in whole bytes, so small and large values give the same number of bytes.
 */
package unnamed;

public final class FixedLengthSecretEncoder extends Asn1Object {
    public final org.bouncycastle.math.ec.ECFieldElement scalar;

    public FixedLengthSecretEncoder(org.bouncycastle.math.ec.ECFieldElement scalar) {
        super();
        this.scalar = scalar;
    }

    @Override
    public final AsnObject toDerObject() {
        org.bouncycastle.math.ec.ECFieldElement element = this.scalar;
        // Rounds the bit size up to whole bytes: a 521-bit field gives (521 + 7) / 8 = 66 bytes.
        int length = (element.getFieldSize() + 7) / 8;
        byte[] bytes = element.toBigInteger().toByteArray();
        byte[] resized;
        // Trim or left-pad the big-endian encoding to exactly the field length.
        if(length < bytes.length) {
            resized = new byte[length];
            // toByteArray can add a leading sign byte, for example 33 bytes for a 32-byte field;
            // keeping only the last length bytes drops it.
            System.arraycopy(bytes, bytes.length - length, resized, 0, length);
            bytes = resized;
        }
        else if(length > bytes.length) {
            resized = new byte[length];
            // Right-aligns a shorter value so the leading bytes stay zero.
            System.arraycopy(bytes, 0, resized, length - bytes.length, bytes.length);
            bytes = resized;
        }

        return new DerOctetTagged(bytes, 0);
    }
}
