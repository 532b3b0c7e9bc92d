/*
 * Represents a byte array as an ASN.1 sequence whose only element is a DerOctetTagged built with
 * 0. fromObject turns an encodable back into this type, and toPrimitive produces the encoded form.
 */
package unnamed;

public final class Asn1OctetString extends Asn1Object {
    public byte[] octets;

    public Asn1OctetString() {
    }

    public Asn1OctetString(byte[] octets) {
        this.octets = octets;
    }

    public static Asn1OctetString fromObject(Asn1Encodable obj) {
        // An existing instance is returned as is, a null argument gives null, and anything else is
        // parsed as a sequence.
        if (obj instanceof Asn1OctetString) {
            return (Asn1OctetString) obj;
        }
        if (obj != null) {
            Asn1Sequence instance = Asn1Sequence.getInstance(obj);
            Asn1OctetString asn1OctetString = new Asn1OctetString();
            // Only the octets of element 0 are taken; any further elements of the sequence are
            // ignored.
            asn1OctetString.octets = ByteArrayUtils.copyOf(Asn1Octets.getInstance(instance.getObjectAt(0)).octets);
            return asn1OctetString;
        }
        return null;
    }

    @Override
    public final AsnObject toPrimitive() {
        AsnEncodeVector asnEncodeVector = new AsnEncodeVector();
        byte[] value = this.octets;
        asnEncodeVector.add(new DerOctetTagged(value, 0));
        return new DerSequence(asnEncodeVector);
    }
}
