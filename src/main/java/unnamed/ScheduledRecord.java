/*
 * Holds a DNS-style record (type, version and the mode derived from it, flags, lifetime, validity
 * window, count, name and raw payload) and serializes it. writeTo emits the fixed header through
 * writeHeader and then the payload bytes. toString gives a one-line text form with the payload in
 * Base64, computed on first use.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import unnamed.DnsRecord.RecordType;

public final class ScheduledRecord extends BinaryPayload2 {
  public final RecordType messageType;
  public final RecordMode mode;
  public final byte version;
  public final byte flags;
  public final long lifetime;
  public final Date startTime;
  public final Date endTime;
  public final int count;
  public final DnsName body;
  public final byte[] payload;
  /**
   * Transient, so Java serialization skips it; toString fills it lazily.
   */
  public transient String cachedText;

  public ScheduledRecord(RecordType messageType, byte version, byte flags, long lifetime,
      Date startTime, Date endTime, int count, DnsName body, byte[] payload) {
    this.messageType = messageType;
    this.version = version;
    // The mode is derived from the version byte through RecordMode.fromCode.
    this.mode = RecordMode.fromCode(version);
    this.flags = flags;
    this.lifetime = lifetime;
    this.startTime = startTime;
    this.endTime = endTime;
    this.count = count;
    this.body = body;
    this.payload = payload;
  }

  @Override // unnamed.BinaryPayload2
  public final void writeTo(DataOutputStream data) throws IOException {
    writeHeader(data);
    data.write(this.payload);
  }

  /**
   * Big-endian layout: 2-byte type code, 1-byte version, 1-byte flags, 4-byte lifetime, 4-byte
   * start and end times in seconds, 2-byte count, then the name.
   */
  public final void writeHeader(DataOutputStream data) throws IOException {
    data.writeShort(this.messageType.code);
    data.writeByte(this.version);
    data.writeByte(this.flags);
    // Only the low 32 bits of lifetime are written, so values at or above 2^32 wrap.
    data.writeInt((int) this.lifetime);
    // Milliseconds are divided down to whole seconds before the int cast; for example, 1,500 ms
    // becomes 1.
    data.writeInt((int) (this.startTime.getTime() / 1000));
    data.writeInt((int) (this.endTime.getTime() / 1000));
    // writeShort keeps only the low 16 bits of count.
    data.writeShort(this.count);
    this.body.writeToStream(data);
  }

  public String toString() {
    DateFormat dateFormat = new SimpleDateFormat("");
    // UTC keeps the text independent of the device time zone.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    StringBuilder builder = new StringBuilder();
    builder.append(this.messageType).append(' ').append(this.mode).append(' ')
        .append((int) this.flags).append(' ').append(this.lifetime).append(' ')
        .append(dateFormat.format(this.startTime)).append(' ')
        .append(dateFormat.format(this.endTime)).append(' ').append(this.count)
        .append(' ').append(this.body)
        .append(". ");
    // The Base64 text is computed once, so the payload array must not change after the first
    // toString call.
    if (this.cachedText == null) {
      this.cachedText = java.util.Base64.getEncoder().encodeToString(this.payload);
    }
    builder.append(this.cachedText);
    return builder.toString();
  }
}
