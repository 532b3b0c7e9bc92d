/*
 * Encodes the curve coefficients A and B of params, followed by extraData as a bit string when
 * present, into a DER sequence. The coefficients are written only when extensionsValue is the
 * prime-field or characteristic-two field identifier; otherwise the sequence holds at most the bit
 * string.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import org.bouncycastle.math.ec.ECCurve;

public final class EncodedKeyInfo extends Asn1Object implements X9ObjectIdentifiers {
    public ASN1ObjectIdentifier extensionsValue;
    public byte[] extraData;
    public ECCurve params;

    @Override
    public final AsnObject toDerObject() {
        AsnEncodeVector asnEncodeVector = new AsnEncodeVector(3);
        ECCurve curve = this.params;
        FixedLengthSecretEncoder c;

        // extensionsValue must be set; if it is null, equals is called on null and throws
        // NullPointerException.
        if (this.extensionsValue.equals(X9ObjectIdentifiers.prime_field)) {
            asnEncodeVector.add(new FixedLengthSecretEncoder(curve.getA()).toAsnObject());
            c = new FixedLengthSecretEncoder(curve.getB());
            asnEncodeVector.add(c.toAsnObject());
        } else if (this.extensionsValue.equals(X9ObjectIdentifiers.characteristic_two_field)) {
            asnEncodeVector.add(new FixedLengthSecretEncoder(curve.getA()).toAsnObject());
            c = new FixedLengthSecretEncoder(curve.getB());
            asnEncodeVector.add(c.toAsnObject());
        }

        byte[] bArr = this.extraData;
        if (bArr != null) {
            asnEncodeVector.add(new BitStringValue(bArr, 0));
        }
        return new DerSequence(asnEncodeVector);
    }
}
