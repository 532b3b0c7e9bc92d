/*
 * An ordered list of decoded text entries is written as a binary payload. For each entry, writeTo
 * emits a 16-bit type, a 16-bit length and then the raw data bytes, with no count or separator
 * between entries.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class CueEntryList extends BinaryPayload2 {

  public final List<DecodedText> entries;

  public CueEntryList() {
    this(Collections.<DecodedText>emptyList());
  }

  public CueEntryList(List<DecodedText> entries) {
    // Collections.unmodifiableList returns a read-only view, so changes the caller makes to the
    // passed list still show through here.
    this.entries = Collections.unmodifiableList(entries);
  }

  @Override
  public void writeTo(DataOutputStream dos) throws IOException {
    // DataOutputStream.writeShort keeps only the low 16 bits, big-endian; the length written is
    // the stored length field, not recomputed from data.
    for (DecodedText line : entries) {
      dos.writeShort(line.type);
      dos.writeShort(line.length);
      dos.write(line.data);
    }
  }
}
