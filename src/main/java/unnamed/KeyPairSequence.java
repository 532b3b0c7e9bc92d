/*
 * ASN.1 object that encodes a version, prefix bytes, an optional algorithm pair and public and
 * private key bytes as one DER sequence, in that fixed order.
 */
package unnamed;

public final class KeyPairSequence
    extends Asn1Object
{

    public int version;

    public byte[] prefixBytes;

    public OctetStringPair algorithmId;

    public byte[] publicKeyBytes;

    public byte[] privateKeyBytes;

    @Override
    public final AsnObject toPrimitive()
    {
        AsnEncodeVector vector = new AsnEncodeVector();
        vector.add(new Asn1Integer(this.version));
        vector.add(new DerOctetTagged(this.prefixBytes, 0));
        OctetStringPair pair = this.algorithmId;
        // A null algorithmId is left out rather than encoded, so the sequence then has four
        // elements instead of five.
        if (pair != null)
        {
            vector.add(new OctetStringPair(ByteArrayUtils.copy(pair.leftBytes), ByteArrayUtils.copy(pair.rightBytes)));
        }
        vector.add(new DerOctetTagged(this.publicKeyBytes, 0));
        vector.add(new DerOctetTagged(this.privateKeyBytes, 0));
        return new DerSequence(vector);
    }
}
