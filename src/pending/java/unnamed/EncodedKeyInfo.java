package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.math.ec.ECCurve;

public final class EncodedKeyInfo extends Asn1Object implements KeyConstants {
    public ASN1ObjectIdentifier extensionsValue;
    public byte[] extraData;
    public ECCurve params;

    @Override
    public final AsnObject toDerObject() {
        AsnEncodeVector asnEncodeVector = new AsnEncodeVector(3);
        ECCurve curve = this.params;
        FixedLengthSecretEncoder c;

        if (this.extensionsValue.equals(KeyConstants.PRIMARY_ID)) {
            asnEncodeVector.add(new FixedLengthSecretEncoder(curve.first).toAsnObject());
            c = new FixedLengthSecretEncoder(curve.second);
            asnEncodeVector.add(c.toAsnObject());
        } else if (this.extensionsValue.equals(KeyConstants.SECONDARY_ID)) {
            asnEncodeVector.add(new FixedLengthSecretEncoder(curve.first).toAsnObject());
            c = new FixedLengthSecretEncoder(curve.second);
            asnEncodeVector.add(c.toAsnObject());
        }

        byte[] bArr = this.extraData;
        if (bArr != null) {
            asnEncodeVector.add(new OctetString(bArr, 0));
        }
        return new DerSequence(asnEncodeVector);
    }
}
