/*
 * Reads a content URI through the resolver's asset file descriptor. open skips to the requested
 * position and works out how many bytes remain. read caps each read to that amount and counts
 * down, reporting every transfer to the optional listener. close releases the stream and then the
 * descriptor, and sends the end event only if open had completed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A {@link DataSource} for reading from a content URI. */
public final class ContentDataSource implements DataSource {
   public final ContentResolver resolver;
   public final TransferListener listener;

   public String uriString;

   public AssetFileDescriptor assetFd;
   public FileInputStream inputStream;

   /**
    * -1 means the length is unknown, so reads continue until the stream ends; 0 means the
    * requested range is used up.
    */
   public long bytesRemaining;
   public boolean opened;

   /**
    * Creates an instance.
    *
    * @param context A context.
    * @param listener An optional listener.
    */
   public ContentDataSource(Context context, TransferListener listener) {
      this.resolver = context.getContentResolver();
      this.listener = listener;
   }

   @Override public long open(DataSpec dataSpec) throws ContentDataSourceException {
      try {
         Uri uri = dataSpec.uri;
         uriString = uri.toString();
         assetFd = resolver.openAssetFileDescriptor(dataSpec.uri, "r");
         inputStream = new FileInputStream(assetFd.getFileDescriptor());

         // If fewer bytes were skipped than requested, the EOFException is wrapped as
         // ContentDataSourceException by the catch below.
         long skipped = inputStream.skip(dataSpec.position);
         if (skipped < dataSpec.position) {
            throw new EOFException();
         }
         if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
         } else {
            // With no length given, available() serves as the length, and 0 is treated as unknown.
            // For example, a stream reporting 0 reads until the underlying stream returns -1.
            bytesRemaining = inputStream.available();
            if (bytesRemaining == 0) {
               bytesRemaining = -1L;
            }
         }
      } catch (IOException e) {
         throw new ContentDataSourceException(e);
      }

      // Set only after every step above has succeeded, so a failed open never triggers
      // onTransferEnd in close.
      opened = true;
      if (listener != null) {
         listener.onTransferStart();
      }

      return bytesRemaining;
   }

   @Override public void close() throws ContentDataSourceException {
      TransferListener listener = this.listener;
      uriString = null;

      try {
         InputStream inputStream = this.inputStream;
         if (inputStream != null) {
            inputStream.close();
         }
      } catch (IOException e) {
         throw new ContentDataSourceException(e);
      } finally {
         inputStream = null;
         try {
            if (assetFd != null) {
               assetFd.close();
            }
         } catch (IOException e) {
            throw new ContentDataSourceException(e);
         } finally {
            assetFd = null;
            // Resetting opened means that repeated close calls report the end of the transfer only
            // once.
            if (opened) {
               opened = false;
               if (listener != null) {
                  listener.onTransferEnd();
               }
            }
         }
      }
   }

   @Override public String getUri() {
      return uriString;
   }

   @Override public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
      // Once the known range is used up, returns -1 without touching the stream.
      if (bytesRemaining == 0) {
         return -1;
      } else {
         int bytesRead;
         try {
            if (bytesRemaining != -1L) {
               // For example, with 100 bytes remaining and readLength 4096, only 100 bytes are
               // requested.
               readLength = (int) Math.min(bytesRemaining, readLength);
            }
            bytesRead = inputStream.read(buffer, offset, readLength);
         } catch (IOException e) {
            throw new ContentDataSourceException(e);
         }

         // An end-of-stream -1 or a zero-byte read is returned unchanged, and bytesRemaining and
         // the listener are left as they are.
         if (bytesRead > 0) {
            if (bytesRemaining != -1L) {
               bytesRemaining -= bytesRead;
            }
            if (listener != null) {
               listener.onBytesTransferred(bytesRead);
            }
         }

         return bytesRead;
      }
   }

   /** Thrown when IOException is encountered when reading from a content URI. */
   public static final class ContentDataSourceException extends IOException {
      public ContentDataSourceException(Throwable throwable) {
         super(throwable);
      }
   }
}
