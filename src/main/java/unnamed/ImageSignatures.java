/*
 * Holds the UTF-8 bytes of nine ASCII tags from image formats: the two GIF header versions, the
 * RIFF, WEBP and VP8X tags of WebP files, and ftyp with the msf1, hevc and hevx brands of ISO base
 * media files.
 */
package unnamed;

import okio.ByteString;

public final class ImageSignatures {
   public static final ByteString gif87a;
   public static final ByteString gif89a;
   public static final ByteString riff;
   public static final ByteString webp;
   public static final ByteString vp8x;
   public static final ByteString ftyp;
   public static final ByteString msf1;
   public static final ByteString hevc;
   public static final ByteString hevx;

   static {
      gif87a = ByteString.encodeUtf8("GIF87a");
      gif89a = ByteString.encodeUtf8("GIF89a");
      riff = ByteString.encodeUtf8("RIFF");
      webp = ByteString.encodeUtf8("WEBP");
      vp8x = ByteString.encodeUtf8("VP8X");
      ftyp = ByteString.encodeUtf8("ftyp");
      msf1 = ByteString.encodeUtf8("msf1");
      hevc = ByteString.encodeUtf8("hevc");
      hevx = ByteString.encodeUtf8("hevx");
   }
}
