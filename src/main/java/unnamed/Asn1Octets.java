/*
 * Base for ASN.1 OCTET STRING values. It holds the content octets and finds the octet string
 * behind DER bytes or an encodable. It encodes the octets under universal tag 4, and equality and
 * hashing compare them byte for byte.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 OCTET STRING (universal tag 4).
 */
public abstract class Asn1Octets extends AsnObject {
    /**
     * The very array given to the constructor, not a copy; getOctets hands out the same array, so
     * a change made through either shows in this value.
     */
    public final byte[] octets;

    public Asn1Octets(byte[] octets) {
        // Null is rejected; an empty array is allowed and stands for an empty octet string.
        if (octets == null) {
            throw new NullPointerException("'octets' cannot be null");
        }
        this.octets = octets;
    }

    /**
     * The octet string itself, the octet string form of an encodable, or the one parsed from DER
     * bytes.
     */
    public static Asn1Octets getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Octets) {
            return (Asn1Octets) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // Parses the bytes and checks the result again, so DER bytes of any other type end
                // in the exception below.
                return getInstance(AsnObject.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct OCTET STRING from byte[]: " + e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toDerObject();
            // An encodable whose primitive form is some other type falls through to the exception.
            if (primitive instanceof Asn1Octets) {
                return (Asn1Octets) primitive;
            }
        }
        // obj is never null here, since null was returned at the top.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public byte[] getOctets() {
        return octets;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(octets);
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof Asn1Octets && Arrays.equals(octets, ((Asn1Octets) other).octets);
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeEncoded(octets, 4, withTag);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The content length is the octet count; CharMatcher adds the header when withTag asks for
        // it.
        return CharMatcher.lengthOfEncoding(octets.length, withTag);
    }
}
