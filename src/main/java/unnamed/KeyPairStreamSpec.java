/*
 * An ASN.1 value holding two byte keys, each cloned on construction and on no later access. It
 * encodes as a DER sequence: integer 0, then both keys as tagged octet strings, each with tag 0.
 */
package unnamed;

public final class KeyPairStreamSpec extends Asn1Object {

    public final byte[] keyA;
    public final byte[] keyB;

    public KeyPairStreamSpec(
        final byte[] keyA,
        final byte[] keyB
    ) {
        this.keyA = org.bouncycastle.util.Arrays.clone(keyA);
        this.keyB = org.bouncycastle.util.Arrays.clone(keyB);
    }

    @Override
    public final AsnObject toDerObject() {
        AsnEncodeVector vector = new AsnEncodeVector();
        vector.add(new Asn1Integer(0L));
        vector.add(new DerOctetTagged(this.keyA, 0));
        vector.add(new DerOctetTagged(this.keyB, 0));
        return new DerSequence(vector);
    }

}
