/*
 * Implements BufferSink with no timeout and no-op close and flush; write skips paramLong bytes in
 * the source buffer, so they count as consumed.
 */
package unnamed;

import java.io.EOFException;

// Sink that drops everything written to it.
public final class DiscardSink implements BufferSink {
  @Override
  public final Timeout timeout() {
    return Timeout.NONE;
  }
  
  @Override
  public final void close() {}
  
  @Override
  public final void flush() {}
  
  @Override
  public final void write(long paramLong, okio.Buffer paramBuffer2) throws EOFException {
    paramBuffer2.skip(paramLong);
  }
}
