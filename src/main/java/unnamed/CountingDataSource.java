/*
 * Wraps another DataSource2 and passes every call through, adding up the bytes each read returns
 * and recording, on each open, the URI and response headers the wrapped source reports. bytesRead
 * keeps growing across opens and closes. lastUri and lastResponseHeaders keep their values after
 * close, while getUri and getResponseHeaders ask the wrapped source each time.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Data source wrapper that counts the bytes read and remembers the last URI and headers. */
public final class CountingDataSource implements DataSource2 {
  public final DataSource2 dataSource;
  public long bytesRead;
  public Uri lastUri;
  public Map<String, List<String>> lastResponseHeaders;

  public CountingDataSource(DataSource2 dataSource) {
    this.dataSource = Objects.requireNonNull(dataSource);
    this.lastUri = Uri.EMPTY;
    this.lastResponseHeaders = Collections.EMPTY_MAP;
  }

  @Override
  public final void addTransferListener(TransferListener2 transferListener) {
    Objects.requireNonNull(transferListener);
    this.dataSource.addTransferListener(transferListener);
  }

  @Override
  public final void close() throws IOException {
    this.dataSource.close();
  }

  @Override
  public final Uri getUri() {
    return this.dataSource.getUri();
  }

  @Override
  public final Map<String, List<String>> getResponseHeaders() {
    return this.dataSource.getResponseHeaders();
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    int read = this.dataSource.read(buffer, offset, length);
    // -1 marks end of input and is not counted, so reads of 100, 50 and then -1 leave bytesRead at
    // 150.
    if (read != -1) {
      this.bytesRead += read;
    }
    return read;
  }

  @Override
  public final long open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws IOException {
    // These are set to the requested URI and empty headers before delegating, so if open throws
    // they still describe the failed request.
    this.lastUri = dataSpec.uri;
    this.lastResponseHeaders = Collections.EMPTY_MAP;
    long open = this.dataSource.open(dataSpec);
    this.lastUri = Objects.requireNonNull(this.dataSource.getUri());
    this.lastResponseHeaders = this.dataSource.getResponseHeaders();
    return open;
  }
}
