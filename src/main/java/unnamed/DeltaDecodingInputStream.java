/*
 * Undoes a byte-wise delta filter on data read from a wrapped stream: each output byte is the raw
 * byte plus the decoded byte `history.size` positions earlier. The bulk read does all the work and
 * keeps the most recent decoded bytes in the history buffer, so deltas can reach back across
 * separate read calls. The single-byte read goes through the bulk read using a one-byte scratch
 * array. Once closed, the source is null and reads or available throw; an I/O error from the
 * source is stored and rethrown by every later call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DeltaDecodingInputStream extends InputStream {
   public final byte[] singleByte;
   public InputStream source;
   public final ByteHistory history;
   /**
    * Set when the source throws. Later calls rethrow it instead of reading on from a stream in an
    * unknown position.
    */
   public IOException pendingError;

   public DeltaDecodingInputStream(InputStream source, int historySize) {
      this.pendingError = null;
      this.singleByte = new byte[1];
      // getClass throws NullPointerException on a null source, so a missing source fails at
      // construction rather than at the first read.
      source.getClass();
      this.source = source;
      this.history = new ByteHistory(historySize);
   }

   @Override
   public final int available() throws IOException {
      InputStream source = this.source;
      if(source == null) {
         throw new org.tukaani.xz.XZIOException("Stream closed");
      } else {
         IOException pendingError = this.pendingError;
         if(pendingError != null) {
            throw pendingError;
         } else {
            return source.available();
         }
      }
   }

   @Override
   public final void close() throws IOException {
      InputStream source = this.source;
      if(source != null) {
         try {
            source.close();
         } finally {
            // The finally block clears the source even if close throws, so the stream counts as
            // closed either way.
            this.source = null;
         }
      }
   }

   @Override
   public final int read() throws IOException {
      byte[] buffer = this.singleByte;
      // Masking with 0xFF yields 0 to 255, so a decoded byte of 0xFF is not mistaken for the -1
      // end marker.
      return read(buffer, 0, 1) == -1 ? -1 : buffer[0] & 0xFF;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // A zero-length request returns before the closed and error checks, so it succeeds even on a
      // closed stream.
      if(length == 0) {
         return 0;
      } else {
         InputStream source = this.source;
         if(source == null) {
            throw new org.tukaani.xz.XZIOException("Stream closed");
         } else {
            IOException pendingError = this.pendingError;
            if(pendingError != null) {
               throw pendingError;
            }

            try {
               // From here on, length is the count that actually arrived, which may be less than
               // requested. Only those bytes are decoded.
               length = source.read(buffer, offset, length);
            } catch(IOException ex) {
               this.pendingError = ex;
               throw ex;
            }

            if(length == -1) {
               return -1;
            }

            // Each byte is stored as the difference to the byte history.size positions before it
            ByteHistory streamSource = this.history;
            byte[] yieldValue = streamSource.buffer;
            int processedLength = streamSource.size;
            // The first min(length, size) bytes find their reference byte in history, oldest at
            // index 0. For example, with size 4 and 10 bytes read, bytes 0 to 3 add history[0..3],
            // and bytes 4 to 9 add the bytes decoded four places earlier in this buffer.
            int xorLength = Math.min(length, processedLength);

            for(int i = 0; i < xorLength; ++i) {
               // The byte cast wraps the sum modulo 256.
               buffer[offset + i] = (byte)(buffer[offset + i] + yieldValue[i]);
            }

            for(int i = xorLength; i < length; ++i) {
               // Position i - size is below i and was decoded earlier in this pass, so this adds a
               // decoded byte, not a raw one.
               buffer[offset + i] = (byte)(buffer[offset + i] + buffer[offset + i - processedLength]);
            }

            // With at least size new bytes, history becomes the last size decoded bytes of this
            // call.
            if(length >= processedLength) {
               System.arraycopy(buffer, offset + length - processedLength, yieldValue, 0, processedLength);
            } else {
               // Fewer bytes than size: the newest older entries shift left by length and the new
               // bytes fill the tail. For example, with size 4 and length 1, history[1..3] moves
               // to [0..2] and the new byte goes to [3].
               int remaining = processedLength - length;
               System.arraycopy(yieldValue, length, yieldValue, 0, remaining);
               System.arraycopy(buffer, offset, yieldValue, remaining, length);
            }

            return length;
         }
      }
   }
}
