/*
 * Streams the bytes behind a content URI as an ExoPlayer data source. open resolves the URI to an
 * asset file descriptor, wraps it in a FileInputStream, skips to the requested position and works
 * out how many bytes remain. read draws from that stream and counts bytesRemaining down. close
 * releases the stream first and then the descriptor. open must succeed before read, and opened
 * pairs the transferStarted call in open with a single transferEnded in close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Reads a content URI through an asset file descriptor. A bytesRemaining of C.LENGTH_UNSET means
 * the length is unknown.
 */
public final class ContentUriDataSource extends com.google.android.exoplayer2.upstream.BaseDataSource {
   public final ContentResolver contentResolver;
   public AssetFileDescriptor assetFileDescriptor;
   public FileInputStream fileInputStream;
   public Uri uri;
   public long bytesRemaining;
   /**
    * Set only after open succeeds, so close reports transferEnded once per successful open and
    * never after a failed one.
    */
   public boolean opened;

   public ContentUriDataSource(Context context) {
      super(false);
      this.contentResolver = context.getContentResolver();
   }
   @Override
   public final void close() throws ContentReadException {
      this.uri = null;

      // The nested finally blocks make the descriptor close and the end-of-transfer notice run
      // even when closing the stream throws; an exception from the second close replaces one from
      // the first.
      try {
         FileInputStream fis = this.fileInputStream;
         if (fis != null) {
            fis.close();
         }
      } catch (IOException e) {
         throw new ContentReadException(PlaybackException.ERROR_CODE_IO_UNSPECIFIED, e);
      } finally {
         this.fileInputStream = null;

         try {
            AssetFileDescriptor afd = this.assetFileDescriptor;
            if (afd != null) {
               afd.close();
            }
         } catch (IOException e) {
            throw new ContentReadException(PlaybackException.ERROR_CODE_IO_UNSPECIFIED, e);
         } finally {
            this.assetFileDescriptor = null;

            if (this.opened) {
               this.opened = false;
               transferEnded();
            }
         }
      }

   }
   @Override
   public final Uri getUri() {
      return this.uri;
   }
   @Override
   public final long open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws ContentReadException {
      long requestedLength;
      try {
         Uri uri = dataSpec.uri;
         // May be C.LENGTH_UNSET; it only caps or fills in bytesRemaining after the descriptor has
         // been measured.
         requestedLength = dataSpec.length;
         long position = dataSpec.position;

         this.uri = uri;
         transferInitializing(dataSpec);

         AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");

         // Stored before any later step can throw, so close can still release the descriptor after
         // a failed open.
         assetFileDescriptor = afd;
         if (afd == null) {
            throw new IOException("Could not open file descriptor for: " + uri);
         }

         long length = afd.getLength();
         FileDescriptor fd = afd.getFileDescriptor();
         FileInputStream stream = new FileInputStream(fd);
         this.fileInputStream = stream;
         boolean lengthExists;
         // Only exactly UNKNOWN_LENGTH counts as no length. Every other value is treated as a real
         // length.
         if (length < AssetFileDescriptor.UNKNOWN_LENGTH) {
            lengthExists = true;
         } else if (length == AssetFileDescriptor.UNKNOWN_LENGTH) {
            lengthExists = false;
         } else {
            lengthExists = true;
         }

         // A position equal to the length is allowed and leaves zero bytes; only a position past
         // the end is rejected.
         if (lengthExists && position > length) {
            throw new ContentReadException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, null);
         }

         long offset = afd.getStartOffset();
         // The descriptor may cover a slice of a larger file, so the stream skips startOffset plus
         // position, and subtracting the offset gives how far into the slice it got. Example:
         // offset 100 and position 20 with a full skip of 120 gives 20, which matches; a short
         // skip of 110 gives 10 and fails.
         long skipped = stream.skip(offset + position) - offset;
         if (skipped != position) {
            throw new ContentReadException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, null);
         }

         if (!lengthExists) {
            // The descriptor has no length, so derive it from the channel.
            FileChannel channel = stream.getChannel();
            long channelSize = channel.size();
            if (channelSize == 0L) {
               // A zero channel size means the length stays unknown.
               bytesRemaining = C.LENGTH_UNSET;
            } else {
               // The channel position has already been moved by the skip above, so this is the
               // count left after the requested position.
               bytesRemaining = channelSize - channel.position();

               if (bytesRemaining < 0L) {
                  throw new ContentReadException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, null);
               }
            }
         } else {
            // Example: a length of 500 and a position of 120 leave 380 bytes.
            bytesRemaining = length - skipped;
            if (bytesRemaining < 0L) {
               throw new ContentReadException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, null);
            }
         }
      } catch (ContentReadException e) {
         throw e;
      } catch (IOException e) {
         // A missing file gets its own error code; every other I/O failure shares the unspecified
         // one.
         int errorCode = e instanceof FileNotFoundException ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;

         throw new ContentReadException(errorCode, e);
      }

      // A given length caps a known remaining count or stands in for an unknown one. Example: 380
      // remaining with 100 requested becomes 100.
      if (requestedLength != C.LENGTH_UNSET) {
         if (bytesRemaining == C.LENGTH_UNSET) {
            bytesRemaining = requestedLength;
         } else {
            bytesRemaining = Math.min(bytesRemaining, requestedLength);
         }
      }

      opened = true;

      transferStarted(dataSpec);

      // The caller gets the requested length when one was given, otherwise bytesRemaining, which
      // may be C.LENGTH_UNSET.
      if (requestedLength != C.LENGTH_UNSET) {
         return requestedLength;
      }

      return bytesRemaining;
   }
   @Override
   public final int read(byte[] buffer, int offset, int length) throws ContentReadException {
      // A zero-length read returns 0 even at the end of the data. Only a non-empty read reports
      // C.RESULT_END_OF_INPUT there.
      if (length == 0) {
         return 0;
      } else if (this.bytesRemaining == 0L) {
         return C.RESULT_END_OF_INPUT;
      } else {
         // With an unknown length, read as much as requested.
         int bytesToRead;
         if (this.bytesRemaining == C.LENGTH_UNSET) {
            bytesToRead = length;
         } else {
            // The minimum never exceeds length, so the cast back to int keeps its value.
            bytesToRead = (int)Math.min(this.bytesRemaining, (long)length);
         }

         FileInputStream stream;
         int bytesRead;
         try {
            stream = this.fileInputStream;
            int sdkInt = PlatformInfo.sdkInt;
            bytesRead = stream.read(buffer, offset, bytesToRead);
         } catch (IOException e) {
            throw new ContentReadException(PlaybackException.ERROR_CODE_IO_UNSPECIFIED, e);
         }

         // A -1 from the stream ends input even while bytesRemaining is still positive or unknown.
         if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
         } else {
            if (this.bytesRemaining != C.LENGTH_UNSET) {
               // Only a known count is decremented, so C.LENGTH_UNSET stays unset through every
               // read.
               this.bytesRemaining -= (long)bytesRead;
            }

            this.bytesTransferred(bytesRead);
            return bytesRead;
         }
      }
   }

   /**
    * Carries a playback error code and an optional cause; the position checks in open pass no
    * cause.
    */
   public static final class ContentReadException extends ExoDataSourceException {
      public ContentReadException(int errorCode, Exception cause) {
         super(errorCode, cause);
      }
   }
}
