/*
 * Receives seek notices, events at stream offsets, and sample reads from a binary stream.
 */
package unnamed;

import java.io.IOException;

public interface SampleSink {

  void onSeekTo(long firstSampleTimestampUs);

  void onEvent(int eventOffsetPos, long fileOffset) throws ParserException;

  boolean readSample(BinaryStreamIo input, long eventOffset) throws IOException;
}
