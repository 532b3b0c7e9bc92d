package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

/** Extracts individual samples from a container format. */
public interface SampleExtractor {
  void setOutput(SessionHandler output);

  boolean readHeader(DefaultExtractorInput input) throws IOException, InterruptedException;

  int readSample(DefaultExtractorInput input, PositionHolder positionHolder)
      throws IOException, InterruptedException;

  /** Terminates any underlying resources used by the extractor. */
  void release();
}
