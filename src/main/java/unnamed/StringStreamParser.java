/*
 * Each convert call consumes the whole stream and stores the decoded text as the held LaunchInfo's
 * label. It returns an already-completed future of that same object, so a later call overwrites
 * the earlier label.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads an {@link InputStream} as UTF-8 text into a {@link LaunchInfo}. */
public final class StringStreamParser implements Converter3 {

  public final LaunchInfo holder;

  public StringStreamParser(LaunchInfo holder) {
    this.holder = holder;
  }

  @Override
  public final ListenableFuture2 convert(Object source) throws IOException {
    InputStream stream = (InputStream) source;
    String text = new String(Assertions.readAll(stream), StandardCharsets.UTF_8);
    LaunchInfo holder = this.holder;
    holder.label = text;
    return FutureUtils.completed(holder);
  }
}
