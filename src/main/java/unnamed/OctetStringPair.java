/*
 * Maps a pair of byte arrays to and from an ASN.1 sequence of two octet strings. getInstance
 * returns an existing pair as is and returns null for null. Otherwise it reads elements 0 and 1 of
 * the sequence as octet strings. toASN1Primitive writes both arrays back as tagged octet strings
 * in the same order.
 */
package unnamed;

public final class OctetStringPair extends Asn1Object {
    public byte[] leftBytes;
    public byte[] rightBytes;

    public OctetStringPair(byte[] leftBytes, byte[] rightBytes) {
        this.leftBytes = leftBytes;
        this.rightBytes = rightBytes;
    }

    public OctetStringPair() {
    }

    public static OctetStringPair getInstance(Asn1Encodable obj) {
        if (obj instanceof OctetStringPair) {
            return (OctetStringPair)obj;
        } else {
            if (obj != null) {
                Asn1Sequence seq = Asn1Sequence.getInstance(obj);
                OctetStringPair pair = new OctetStringPair();
                pair.leftBytes = ByteArrayUtils.copy(Asn1Octets.getInstance(seq.getObjectAt(0)).octets);
                pair.rightBytes = ByteArrayUtils.copy(Asn1Octets.getInstance(seq.getObjectAt(1)).octets);
                return pair;
            } else {
                return null;
            }
        }
    }

    @Override
    public final AsnObject toASN1Primitive() {
        AsnEncodeVector v = new AsnEncodeVector();
        v.add(new DerOctetTagged(this.leftBytes, 0));
        v.add(new DerOctetTagged(this.rightBytes, 0));
        return new DerSequence(v);
    }
}
