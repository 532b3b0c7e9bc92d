/*
 * Accepts only the tx3g MIME type and parses a sample as an unsigned 16-bit text length followed
 * by that much text, giving EMPTY when the length is zero.
 */
package unnamed;

public final class Tx3gDecoder implements SubtitleParser {
   public final ByteBuffer2 reader = new ByteBuffer2();

   @Override
   public final boolean isMimeTypeSupported(String s) {
      return "application/x-quicktime-tx3g".equals(s);
   }

   @Override
   public final IndexedTimeline parseSample(int timeUs, byte[] buffer) {
       ByteBuffer2 parser = this.reader;
       parser.reset(timeUs, buffer);
       int textLength = parser.readUnsignedShort();
       if (textLength == 0) {
           return Tx3gSubtitle.EMPTY;
       } else {
           String text = parser.readString(textLength);
           return new Tx3gSubtitle(new TextCue(text));
       }
   }
}
