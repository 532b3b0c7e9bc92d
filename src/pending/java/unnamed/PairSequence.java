package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class PairSequence extends Asn1Object {
    public AsnIdentifier first;
    public AbstractOctetString second;

    public PairSequence(AsnIdentifier type, Asn1Object content) throws IOException {
        AsnObject encoded = content.toAsnObject();
        this.second = new OctetString(encoded.getEncoded(), 0);
        this.first = type;
    }

    public PairSequence(AsnIdentifier type, byte[] rawContent) {
        this.second = new OctetString(rawContent, 0);
        this.first = type;
    }

    public static PairSequence getInstance(Object object) {
        if (object instanceof PairSequence) {
            return (PairSequence) object;
        } else if (object != null) {
            AsnSequence sequence = AsnSequence.getInstance(object);
            PairSequence result = new PairSequence();
            if (sequence.size() == 2) {
                Enumeration values = sequence.getObjects();
                result.first = AsnIdentifier.getInstance(values.nextElement());
                result.second = AbstractOctetString.getInstance(values.nextElement());
                return result;
            } else {
                Format4.i(sequence.size(), "Bad sequence size: ");
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final AsnObject toAsnObject() {
        AsnEncodeVector encodables = new AsnEncodeVector(2);
        encodables.add(this.first);
        encodables.add(this.second);
        return new DerSequence(encodables);
    }

    public final AsnObject getBodyPrimitive() throws IOException {
        byte[] bytes = this.second.getOctets();
        return AsnObject.fromBytes(bytes);
    }

    public PairSequence() {
    }
}
