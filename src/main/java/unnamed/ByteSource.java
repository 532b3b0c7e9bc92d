/*
 * Source that returns the next Asn1Object on each read call, or throws IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {
    Asn1Object read() throws IOException;
}
