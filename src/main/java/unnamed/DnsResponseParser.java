/*
 * Parses a raw DNS response message and returns the IPv4 and IPv6 addresses in its answer section.
 * The bytes go into an okio Buffer and are read strictly front to back: header, question entries,
 * then answer records. Each read must consume exactly its field's bytes, or every later field is
 * misread. Server-failure and nonexistent-domain codes become UnknownHostException naming the
 * host. A buffer that runs out mid-field ends the parse with okio's EOFException.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class DnsResponseParser {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        Charset charset = StandardCharsets.US_ASCII;
    }

    public static ArrayList parseAddresses(ByteBlock source, String hostName) throws Exception {
        ArrayList result = new ArrayList();
        okio.Buffer buffer = new okio.Buffer();
        buffer.write(source.data);
        // Skips the 16-bit message ID, which is never checked against a query.
        buffer.readShort();
        int flags = ((int)buffer.readShort()) & 65535;
        // Bit 15 of the flags word is the query/response bit; zero marks a query, so the message
        // is rejected.
        if(flags >> 15 == 0) {
            Preconditions4.error("not a response");
            return null;
        }

        // The low four bits are the response code; for example flags 0x8183 give 3, NXDOMAIN.
        // Codes other than 2 and 3 fall through to parsing.
        int responseCode = flags & 15;
        if(responseCode == 2) {
            throw new UnknownHostException(PaddingUtils.concat(hostName, ": SERVFAIL"));
        }
        else if(responseCode == 3) {
            throw new UnknownHostException(PaddingUtils.concat(hostName, ": NXDOMAIN"));
        }
        else {
            int questionCount = ((int)buffer.readShort()) & 65535;
            int answerCount = ((int)buffer.readShort()) & 65535;
            // Discards the authority and additional record counts; those sections are never read.
            buffer.readShort();
            buffer.readShort();
            // Skip the question section
            int question;
            for(question = 0; question < questionCount; ++question) {
                // A negative first byte (top bit set, as in a 0xC0 compression pointer) means the
                // name is a two-byte pointer, so one more byte is skipped. Otherwise labels are
                // skipped length by length until the zero terminator or a trailing pointer.
                int length = buffer.readByte();
                if(((byte)length) < 0) {
                    buffer.skip(1L);
                }
                else {
                    while(length > 0) {
                        buffer.skip(((long)length));
                        length = buffer.readByte();
                    }
                    if(length < 0) {
                        buffer.skip(1L);
                    }
                }

                // Question type and class, both unused.
                buffer.readShort();
                buffer.readShort();
            }

            int answer;
            for(answer = 0; answer < answerCount; ++answer) {
                // Owner names of answer records are skipped the same way as question names.
                int length = buffer.readByte();
                if(((byte)length) < 0) {
                    buffer.skip(1L);
                }
                else {
                    while(length > 0) {
                        buffer.skip(((long)length));
                        length = buffer.readByte();
                    }
                    if(length < 0) {
                        buffer.skip(1L);
                    }
                }

                int type = ((int)buffer.readShort()) & 65535;
                // Class and the 32-bit TTL are skipped; the 16-bit data length then says how many
                // bytes this record's data takes.
                buffer.readShort();
                buffer.readInt();
                int dataLength = ((int)buffer.readShort()) & 65535;
                // Only A (1) and AAAA (28) records carry an address
                if(type == 1 || type == 28) {
                    byte[] address = new byte[dataLength];
                    buffer.read(address, 0, address.length);
                    // getByAddress accepts only 4- or 16-byte arrays, so a record with any other
                    // data length throws UnknownHostException.
                    result.add(InetAddress.getByAddress(address));
                }
                else {
                    buffer.skip(((long)dataLength));
                }
            }

            // Empty when the answers hold no A or AAAA record, such as a reply with only CNAME
            // records.
            return result;
        }
    }
}
