package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Multiplexes data from two data sources where data from one source is assumed to
 * end before the other begins.
 */
public final class SplitDataSource implements DataSource3 {

  public long bytesRead;
  public Uri openedUri;
  public final DataSource3 primarySource;
  public final long splitPoint;
  public final DataSource3 secondarySource;
  private boolean secondaryOpened;

  /**
   * @param primarySource source to read from until split point is reached.
   * @param splitPoint The point in bytes within primary source where secondary source data begins.
   * @param secondarySource source to read from after split point is reached.
   */
  public SplitDataSource(
      DataSource3 primarySource, int splitPoint, DataSource3 secondarySource) {
    this.primarySource = primarySource;
    this.splitPoint = splitPoint;
    this.secondarySource = secondarySource;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
  }

  /**
   * Positions are absolute; -1 as a length means unbounded. With split 100, position 80 and length
   * 50, the primary reads 80..100 (20 bytes) and the secondary reads from 100 for min(50, 30) = 30
   * bytes. Returns the sum, or -1 if either length is unknown.
   */
  @Override
  public long open(DataSpec2 dataSpec) throws IOException {
    openedUri = dataSpec.uri;
    long dataLength = dataSpec.length;
    long dataStartOffset = dataSpec.position;

    DataSpec2 primarySpec;
    DataSpec2 secondarySpec;
    long primaryLength;

    // Configure data specs for primary and secondary source reads.
    if (dataStartOffset >= splitPoint) {
      // All content is in secondary source.
      primarySpec = null;
    } else {
      // All or some content is in primary source.
      primaryLength = splitPoint - dataStartOffset;
      if (dataLength != -1L) {
        primaryLength = Math.min(dataLength, primaryLength);
      }
      primarySpec =
          new DataSpec2(
              dataSpec.uri, dataStartOffset, primaryLength);
    }
    if (dataLength == -1L || dataStartOffset + dataLength > splitPoint) {
      // Some or all content is in secondary source.
      long offset = Math.max(splitPoint, dataStartOffset);
      long length =
          dataLength == -1L ? -1L : Math.min(dataLength, dataStartOffset + dataLength - splitPoint);
      secondarySpec =
          new DataSpec2(dataSpec.uri, offset, length);
    } else {
      // All content is in primary source.
      secondarySpec = null;
    }

    long primaryBytes = 0;
    long secondaryBytes = 0;
    if (primarySpec != null) {
      primaryBytes = primarySource.open(primarySpec);
    }
    if (secondarySpec != null) {
      secondaryBytes = secondarySource.open(secondarySpec);
    }
    secondaryOpened = secondarySpec != null;
    // Tracks the absolute position rather than a count, so it can be compared with splitPoint.
    bytesRead = dataStartOffset;
    return primaryBytes != -1L && secondaryBytes != -1L ? primaryBytes + secondaryBytes : -1L;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    return read(offset, buffer, length);
  }

  @Override
  public int read(int index, byte[] buffer, int length) throws IOException {
    int primaryBytesRead = 0;
    if (bytesRead < splitPoint) {
      int primaryBytesToRead = (int) Math.min(length, (splitPoint - bytesRead));
      primaryBytesRead = primarySource.read(index, buffer, primaryBytesToRead);
      bytesRead += primaryBytesRead;
    }
    if (bytesRead >= splitPoint) {
      if (!secondaryOpened) {
        return primaryBytesRead == 0 ? -1 : primaryBytesRead;
      }
      int secondaryBytesRead = secondarySource.read(index + primaryBytesRead, buffer, length - primaryBytesRead);
      primaryBytesRead += secondaryBytesRead;
      bytesRead += secondaryBytesRead;
    }
    return primaryBytesRead;
  }

  @Override
  public Uri getUri() {
    return openedUri;
  }

  @Override
  public Map getResponseHeaders() {
    return java.util.Collections.EMPTY_MAP;
  }

  @Override
  public void closeSource() throws IOException {
    // Both are closed even if only one was opened.
    primarySource.closeSource();
    secondarySource.closeSource();
  }
}
