/*
 * Input buffer passed to a decoder. clear resets the position field and the data buffer's position
 * and limit without releasing the buffer, and execute calls the decoder's a with this buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FfmpegInputBuffer extends TimedAction {
  public final com.google.android.exoplayer2.ext.ffmpeg.a decoder;
  public ByteBuffer data;

  public FfmpegInputBuffer(com.google.android.exoplayer2.ext.ffmpeg.a aVar) {
    this.decoder = aVar;
  }

  @Override
  public final void clear() {
    this.position = 0;
    ByteBuffer byteBuffer = this.data;
    if (byteBuffer != null) {
      ((Buffer) byteBuffer).clear();
    }
  }

  @Override
  public final void execute() {
    this.decoder.a(this);
  }
}
