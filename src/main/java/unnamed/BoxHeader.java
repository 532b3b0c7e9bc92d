/*
 * Pairs a signed 32-bit code with an unsigned 32-bit value, the latter held in a long (0 to 2^32 −
 * 1). read passes scratch's array to reader.writeAt for eight bytes and then parses both fields.
 */
package unnamed;

import java.io.IOException;

public final class BoxHeader
{
   public final int code;

   public final long value;

   public BoxHeader(int code, long val)
   {
      this.code = code;
      this.value = val;
   }

   public static BoxHeader read(final BinaryStreamIo reader, final ParsableByteArray scratch)
      throws IOException
   {
      reader.writeAt(0, scratch.data, 8);
      // Rewinding is needed because readInt and readUnsignedInt read from the current position.
      scratch.setPosition(0);
      int intValue = scratch.readInt();
      long startOffsetPlusTag = scratch.readUnsignedInt();
      return new BoxHeader(intValue, startOffsetPlusTag);
   }
}
