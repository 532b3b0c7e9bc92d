/*
 * A 16-bit code plus a DNS name: writeTo emits the code as a big-endian short, keeping only its
 * low 16 bits, then the name; toString prints code, space, name and a dot.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class TaggedEntry extends BinaryPayload2 {

    public final int code;
    public final DnsName payload;

    public TaggedEntry(int code, DnsName payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.writeShort(code);
        payload.writeToStream(out);
    }

    @Override
    public final String toString() {
        return code + " " + payload + ".";
    }
}
