/*
 * Parses all bytes from source as one ASN.1 object. get wraps read and turns an IOException into
 * an AsnParsingException that keeps its message and cause.
 */
package unnamed;

import java.io.IOException;

public final class ResponseSupplier implements Asn1Encodable, ByteSource {
   public ParserSource source;

   @Override
   public final AsnObject get() {
      try {
         return this.read();
      } catch (IOException cause) {
         throw new AsnParsingException(cause.getMessage(), cause);
      }
   }

   @Override
   public final AsnObject read() throws IOException {
      return AsnReader.parse(this.source.readAll());
   }
}
