/*
 * Keeps ByteArrayOutputStream's behaviour but takes its array from a ByteArrayPool, handing arrays
 * back to the pool when replaced, on close and on finalization.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteOutputStream extends ByteArrayOutputStream {
   public final ByteArrayPool pool;

   public PooledByteOutputStream(ByteArrayPool pool, int before) {
      this.pool = pool;
      this.buf = pool.takeBuffer(Math.max(before, 256));
   }

   public final void ensureCapacity(int extra) {
      if(this.count + extra > this.buf.length) {
         // Grows to twice the needed size: with count 250, extra 10 and a 256-byte array, a
         // 520-byte array is taken, 250 bytes copied and the old array returned.
         byte[] newBuf = this.pool.takeBuffer(2 * (this.count + extra));
         System.arraycopy(this.buf, 0, newBuf, 0, this.count);
         this.pool.add4(this.buf);
         this.buf = newBuf;
      }

   }

   @Override
   public final void close() throws IOException {
      this.pool.add4(this.buf);
      this.buf = null;
      super.close();
   }

   @Override
   public final void finalize() {
      this.pool.add4(this.buf);
   }

   @Override
   public final synchronized void write(int value) {
      this.ensureCapacity(1);
      super.write(value);
   }

   @Override
   public final synchronized void write(byte[] bytes, int before, int after) {
      this.ensureCapacity(after);
      super.write(bytes, before, after);
   }
}
