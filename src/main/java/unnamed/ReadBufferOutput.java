/*
 * Track output that discards everything: stream input is read into a reusable scratch buffer and
 * dropped, sample data is skipped, and format and metadata calls do nothing.
 */
package unnamed;

import java.io.IOException;

public final class ReadBufferOutput implements TrackOutput {
   public final byte[] buffer = new byte[4096];

   @Override
   public final int readFromStream(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
      byte[] target = this.buffer;
      // At most 4096 bytes are read per call, so a request for 10000 bytes consumes no more than
      // 4096.
      int read = input.read(target, 0, Math.min(target.length, length));
      // End of input is passed through as -1 only when the caller allows it; otherwise it becomes
      // an EOFException.
      if (read == -1) {
         if (allowEndOfInput) {
            return -1;
         } else {
            throw new java.io.EOFException();
         }
      } else {
         return read;
      }
   }

   @Override
   public final void setFormat(ExoFormat format) {
   }

   @Override
   public final void appendSample(ParsableByteArray data, int length, int sampleDataPart) {
      data.skipBytes(length);
   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
   }
}
