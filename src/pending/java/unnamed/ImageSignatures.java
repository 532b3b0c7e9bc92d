package unnamed;

/**
 * UTF-8 bytes of header markers for recognising images: the two GIF versions, RIFF/WEBP with a
 * VP8X chunk, and ftyp box brands.
 */
public final class ImageSignatures {
   public static final ByteBlock gif87a;
   public static final ByteBlock gif89a;
   public static final ByteBlock riff;
   public static final ByteBlock webp;
   public static final ByteBlock vp8x;
   public static final ByteBlock ftyp;
   public static final ByteBlock msf1;
   public static final ByteBlock hevc;
   public static final ByteBlock hevx;

   static {
      gif87a = ByteBlock.factory.encodeUtf8("GIF87a");
      gif89a = ByteBlock.factory.encodeUtf8("GIF89a");
      riff = ByteBlock.factory.encodeUtf8("RIFF");
      webp = ByteBlock.factory.encodeUtf8("WEBP");
      vp8x = ByteBlock.factory.encodeUtf8("VP8X");
      ftyp = ByteBlock.factory.encodeUtf8("ftyp");
      msf1 = ByteBlock.factory.encodeUtf8("msf1");
      hevc = ByteBlock.factory.encodeUtf8("hevc");
      hevx = ByteBlock.factory.encodeUtf8("hevx");
   }
}
