/*
 * Keeps the fixed-length address bytes of an A or AAAA record and writes them unchanged to a
 * record stream. It turns them into an InetAddress on demand. The bytes are cloned on the way in,
 * so later edits to the caller's array do not reach the record.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/** Payload of an A or AAAA record: the raw address bytes. */
public abstract class AddressRecordData extends DnsRecordData {
    public final byte[] address;
    /**
     * Built on the first toInetAddress call and reused after that; being transient, it is left out
     * of serialization.
     */
    private transient InetAddress inetAddress;

    /**
     * A length mismatch stops construction; for example, a 5-byte array against an expected 4
     * throws IllegalArgumentException.
     */
    protected AddressRecordData(byte[] address, int expectedLength) {
        if (address.length != expectedLength) {
            throw new IllegalArgumentException("Address must be " + expectedLength + " bytes, got " + address.length);
        }
        this.address = address.clone();
    }

    public final InetAddress toInetAddress() {
        if (inetAddress == null) {
            try {
                // getByAddress accepts only 4- or 16-byte arrays, so any other length turns into
                // an IllegalStateException here.
                inetAddress = InetAddress.getByAddress(address);
            } catch (UnknownHostException e) {
                throw new IllegalStateException(e);
            }
        }
        return inetAddress;
    }

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        stream.write(address);
    }

    @Override
    public String toString() {
        return toInetAddress().getHostAddress();
    }
}
