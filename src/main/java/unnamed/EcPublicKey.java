/*
 * Holds a public key as two equal-length byte halves cut from a fixed-size encoding, and
 * re-encodes it with a 4-byte big-endian template id in front.
 */
package unnamed;

public final class EcPublicKey extends KeyBase {
    public final ValuePair point;

    public EcPublicKey(KeyTemplate2 template, byte[] encoded) {
        super(template, false);
        int curveSize = template.params.getValue();
        if (encoded.length != curveSize * 2) {
            Preconditions4.fail("public key encoding does not match parameters");
            throw null;
        }
        // With curveSize 32, a 64-byte input gives bytes 0–31 as first and 32–63 as second.
        this.point = new ValuePair(ByteArrayUtils.copyRange(0, encoded, curveSize), ByteArrayUtils.copyRange(curveSize, encoded, curveSize * 2));
    }

    public final byte[] getEncoded() {
        int id = ((KeyTemplate2) template).id;
        byte[] buffer = new byte[4];
        org.bouncycastle.util.Pack.intToBigEndian(id, buffer, 0);
        ValuePair pair = this.point;
        return ByteArrayUtils.concat(buffer, (byte[]) pair.first, (byte[]) pair.second);
    }
}
