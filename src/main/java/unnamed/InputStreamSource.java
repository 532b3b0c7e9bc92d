/*
 * Each read checks the timeout first, then pulls at most the tail segment's free room from the
 * stream and reports -1 at end of stream; close and timeout pass through to the stream and the
 * Timeout given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source that copies bytes from an InputStream into the segments of an okio Buffer.
 */
public final class InputStreamSource implements Source {
   public final InputStream input;
   public final Timeout timeout;

   public InputStreamSource(InputStream input, Timeout timeout) {
      this.input = input;
      this.timeout = timeout;
   }

   @Override
   public final long read(long byteCount, okio.Buffer sink) throws IOException {
      long _byteCount;
      // A zero request returns 0 without touching the stream or the timeout; a negative one goes
      // to PaddingUtils.fail.
      if(byteCount == 0L) {
         _byteCount = 0L;
      } else {
         if(byteCount >= 0L) {
            try {
               this.timeout.throwIfReached();
               okio.Segment segment = sink.writableSegment$okio(1);
               // With limit 8000 and a request of 1000, at most 192 bytes are read, so one call
               // can return fewer bytes than asked.
               int count = (int)Math.min(byteCount, (long)(8192 - segment.limit));
               count = this.input.read(segment.data, segment.limit, count);
               if(count == -1) {
                  // At end of stream a segment left empty is unlinked and recycled so the buffer
                  // keeps no empty segment.
                  if(segment.pos == segment.limit) {
                     sink.head = segment.pop();
                     okio.SegmentPool.recycle(segment);
                  }

                  return -1L;
               }

               segment.limit += count;
               byteCount = (long)count;
               sink.setSize$okio(sink.size() + byteCount);
               return byteCount;
            } catch (AssertionError e) {
               // A socket failure surfacing as AssertionError is reported as an IOException
               boolean socketFailure = false;
               // Only an error with a cause and a message containing the socket text is converted;
               // any other AssertionError is rethrown as is.
               if(e.getCause() != null) {
                  String message = e.getMessage();
                  socketFailure = message != null && StringUtils.contains(message, "getsockname failed", false);
               }

               if(socketFailure) {
                  throw new IOException(e);
               }

               throw e;
            }
         }

         PaddingUtils.fail(Logger2.formatWithTime(byteCount, "byteCount < 0: "));
         _byteCount = 0L;
      }

      return _byteCount;
   }

   @Override
   public final void close() throws IOException {
      this.input.close();
   }

   @Override
   public final Timeout timeout() {
      return this.timeout;
   }

   @Override
   public final String toString() {
      return new StringBuilder("source(").append(this.input).append(")").toString();
   }
}
