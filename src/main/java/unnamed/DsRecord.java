/*
 * Models a DNS record body made of a digest type code, an algorithm, a key tag, a public key, a
 * digest and a list of record types, and renders it in wire or text form. The constructor looks
 * the digest type up in DIGEST_TYPES, which the enum constants fill as they are created. It also
 * serializes the type list once into rdataBytes, which writeTo copies as is after the fixed
 * fields.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class DsRecord extends BinaryPayload2 {
    public static final HashMap<Byte, DigestType> DIGEST_TYPES = new HashMap<>();
    public final byte algorithm;
    public final byte[] digest;
    public final DigestType digestType;
    public final byte digestTypeCode;
    public final ArrayList<DnsRecord.RecordType> extensions;
    public final int keyTag;
    public final byte[] publicKey;
    public final byte[] rdataBytes;

    public enum DigestType {
        RESERVED(0),
        SHA1(1);

        // Registers each type under its code
        DigestType(int code) {
            // Codes outside 0 to 255 cannot fit in one unsigned byte, so they are rejected before
            // registration.
            if (code < 0 || code > 255) {
                PaddingUtils.throwOutOfRange();
                throw null;
            }
            DsRecord.DIGEST_TYPES.put(Byte.valueOf((byte) code), this);
        }
    }

    public DsRecord() {
        throw null;
    }

    public DsRecord(byte digestTypeCode, byte algorithm, int keyTag, byte[] publicKey, byte[] digest, ArrayList<DnsRecord.RecordType> extensions) {
        this.digestTypeCode = digestTypeCode;
        DigestType defaultType = DigestType.SHA1;
        // A code other than 0 or 1 leaves digestType null, and toString then prints "null" in its
        // place.
        this.digestType = DIGEST_TYPES.get(Byte.valueOf(digestTypeCode));
        this.algorithm = algorithm;
        this.keyTag = keyTag;
        this.publicKey = publicKey;
        this.digest = digest;
        this.extensions = extensions;
        this.rdataBytes = ByteSerializer.serialize(extensions);
    }

    @Override
    public final void writeTo(DataOutputStream outStream) throws IOException {
        outStream.writeByte(this.digestTypeCode);
        outStream.writeByte(this.algorithm);
        outStream.writeShort(this.keyTag);
        byte[] bArr = this.publicKey;
        // Each array is preceded by a one-byte length; for example, a 20-byte digest is written as
        // 0x14 followed by its 20 bytes.
        outStream.writeByte(bArr.length);
        outStream.write(bArr);
        byte[] bArr2 = this.digest;
        outStream.writeByte(bArr2.length);
        outStream.write(bArr2);
        outStream.write(this.rdataBytes);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(this.digestType);
        result.append(' ');
        result.append((int) this.algorithm);
        result.append(' ');
        result.append(this.keyTag);
        result.append(' ');
        // An empty key prints as "-". Otherwise the key prints as unsigned uppercase hex without
        // leading zeros; for example, bytes 0x0A 0xFF give "AFF".
        result.append(this.publicKey.length == 0 ? "-" : new BigInteger(1, this.publicKey).toString(16).toUpperCase(Locale.ROOT));
        result.append(' ');
        // The digest is Base32-encoded, and each record type follows it, separated by spaces.
        result.append(Base32.encode(this.digest));
        ArrayList<DnsRecord.RecordType> extensions = this.extensions;
        int size = extensions.size();
        int i = 0;
        while (i < size) {
            DnsRecord.RecordType extension = extensions.get(i);
            i++;
            result.append(' ');
            result.append(extension);
        }
        return result.toString();
    }
}
