/*
 * Reads an extractor's input from a DataReader through a growable peek buffer. buffer[0,
 * bufferedLength) holds bytes that were fetched but not yet consumed, and readPosition marks how
 * far they have been peeked. advancePeek and readFully peek without moving position. read,
 * readFullyOptional and skipFully first consume held bytes from the front, shift the rest down and
 * reset readPosition to 0, then go to the source. Every source read goes through readFromSource,
 * which chooses between end-of-input and EOFException.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;
import java.util.Arrays;

public final class DefaultExtractorInput {
  /**
   * Shared by every instance as a sink for skipped bytes; its contents are never read back.
   */
  public static final byte[] scratchBuffer = new byte[4096];

  public byte[] buffer;
  public int bufferedLength;
  public final DataReader dataSource;
  public final long length;
  /**
   * Absolute input position, advanced only by consuming calls.
   */
  public long position;
  public int readPosition;

  public DefaultExtractorInput(DataReader dataSource, long position, long length) {
    this.dataSource = dataSource;
    this.position = position;
    this.length = length;
    this.buffer = new byte[8192];
  }

  public final boolean advancePeek(int count, boolean allowEndOfInput) throws IOException, InterruptedException {
    int required = this.readPosition + count;
    byte[] current = this.buffer;
    if (required > current.length) {
      // Growth at least doubles: readPosition 8000 with count 500 needs 8500 bytes, so an
      // 8192-byte buffer becomes 16384.
      this.buffer = Arrays.copyOf(current, Math.max(current.length * 2, required));
    }
    // Held bytes past the peek position count toward the request: readPosition 100, bufferedLength
    // 120 and count 50 give 20, so the source is asked for 30 more at index 120.
    int filled = Math.min(this.bufferedLength - this.readPosition, count);
    while (true) {
      if (filled >= count) {
        break;
      }
      filled = readFromSource(this.buffer, this.readPosition, count, filled, allowEndOfInput);
      if (filled == -1) {
        // Only possible when nothing was read and end of input is allowed; readPosition is then
        // left unchanged.
        return false;
      }
      this.bufferedLength = Math.max(this.bufferedLength, this.readPosition + filled);
    }
    int newPosition = this.readPosition + count;
    this.readPosition = newPosition;
    this.bufferedLength = Math.max(this.bufferedLength, newPosition);
    return true;
  }

  public final boolean readFully(byte[] target, int offset, int count, boolean allowEndOfInput) throws IOException, InterruptedException {
    if (!advancePeek(count, allowEndOfInput)) {
      return false;
    }
    // Copies the bytes just peeked, so position does not move.
    System.arraycopy(this.buffer, this.readPosition - count, target, offset, count);
    return true;
  }

  public final int read(byte[] target, int offset, int count) throws IOException, InterruptedException {
    int min = this.bufferedLength;
    int done = 0;
    if (min != 0) {
      min = Math.min(min, count);
      System.arraycopy(this.buffer, 0, target, offset, min);
      int remaining = this.bufferedLength - min;
      this.bufferedLength = remaining;
      this.readPosition = 0;
      byte[] current = this.buffer;
      System.arraycopy(current, min, current, 0, remaining);
      done = min;
    }
    if (done == 0) {
      // The source is read only when nothing was held, so one call never mixes held and fresh
      // bytes.
      done = readFromSource(target, offset, count, 0, true);
    }
    if (done != -1) {
      this.position += done;
    }
    return done;
  }

  public final int readFromSource(byte[] target, int offset, int count, int done, boolean allowEndOfInput) throws InterruptedException, IOException {
    if (Thread.interrupted()) {
      // Thread.interrupted also clears the interrupt flag.
      throw new InterruptedException();
    }
    int read = this.dataSource.read(target, offset + done, count - done);
    if (read != -1) {
      return done + read;
    }
    if (done == 0 && allowEndOfInput) {
      return -1;
    }
    throw new java.io.EOFException();
  }

  public final boolean readFullyOptional(byte[] target, int offset, int count, boolean allowEndOfInput) throws IOException, InterruptedException {
    int done;
    int buffered = this.bufferedLength;
    if (buffered == 0) {
      done = 0;
    } else {
      done = Math.min(buffered, count);
      System.arraycopy(this.buffer, 0, target, offset, done);
      int remaining = this.bufferedLength - done;
      this.bufferedLength = remaining;
      this.readPosition = 0;
      byte[] current = this.buffer;
      System.arraycopy(current, done, current, 0, remaining);
    }
    while (done < count && done != -1) {
      done = readFromSource(target, offset, count, done, allowEndOfInput);
    }
    if (done != -1) {
      this.position += done;
    }
    return done != -1;
  }

  public final void skipFully(int count) throws IOException, InterruptedException {
    int skipped = Math.min(this.bufferedLength, count);
    int remaining = this.bufferedLength - skipped;
    this.bufferedLength = remaining;
    this.readPosition = 0;
    byte[] current = this.buffer;
    System.arraycopy(current, skipped, current, 0, remaining);
    // With count 10000 and nothing held, this reads up to 4096, then 4096, then 1808 bytes; end of
    // input throws EOFException, since end is not allowed here.
    while (skipped < count) {
      if (skipped == -1) {
        break;
      }
      byte[] scratch = scratchBuffer;
      // The negative offset makes each read start at the beginning of the scratch buffer.
      skipped = readFromSource(scratch, -skipped, Math.min(count, skipped + scratch.length), skipped, false);
    }
    if (skipped != -1) {
      this.position += skipped;
    }
  }
}
