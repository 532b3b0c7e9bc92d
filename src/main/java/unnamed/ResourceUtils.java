/*
 * Gathers unrelated helpers in one class. An instance implements three callback interfaces, and
 * its behaviour depends on the type value its constructor sets. The static methods map small codes
 * to names or numbers, build strings, throw specific exceptions and release resources according to
 * their runtime type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.RemoteException;
import android.provider.Settings;

import java.security.InvalidKeyException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;

import jcifs.util.Hexdump;

public final class ResourceUtils implements DelegateFactory, ListenerSet2.Action, com.applovin.impl.sdk.m.d {
  /**
   * Each constructor sets this to 1, 2, 3 or 12 and otherwise ignores its arguments.
   */
  public final int type;

  @Override
  public String a(ContentResolver contentResolver, String string) {
    return Settings.System.getString(contentResolver, string);
  }

  @Override
  public Extractor[] createDelegates() {
    // Type 0 yields a FirstDelegate; every other type, including each value the constructors set,
    // yields a SecondDelegate.
    switch (type) {
      case 0:
        return new Extractor[]{new FirstDelegate()};
      default:
        return new Extractor[]{new SecondDelegate()};
    }
  }

  @Override
  public void invoke(Object o) {
    // Every branch does the same thing. The cast and the getClass call fail only on a non-Tag
    // argument, with a ClassCastException, or on null, with a NullPointerException.
    Tag value = (Tag) o;
    switch (type) {
      case 1:
        value.getClass();
        break;
      case 2:
        value.getClass();
        break;
      default:
        value.getClass();
        break;
    }
  }

  public ResourceUtils(AnalyticsListener.EventTime entry, long j) {
    this.type = 3;
  }

  public ResourceUtils(int i, long j, AnalyticsListener.EventTime entry) {
    this.type = 1;
  }

  public ResourceUtils(AnalyticsListener.EventTime entry, ParamHolder paramHolder) {
    this.type = 2;
  }

  public ResourceUtils() {
    this.type = 12;
  }

  public static String stateName(int i) {
    // Maps 1 to 4 onto state names; any other input reaches throw null, which raises a
    // NullPointerException.
    switch (i) {
      case 1:
        return "beginToRender";
      case 2:
        return "definedByJavascript";
      case 3:
        return "onePixel";
      case 4:
        return "unspecified";
      default:
        throw null;
    }
  }

  public static int toValue(int i) {
    // Maps 1 to 0, 2 to 1 and 3 to 1000; any other input raises a NullPointerException through
    // throw null.
    switch (i) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 1000;
      default:
        throw null;
    }
  }

  public static double multiply(int i, double d) {
    // Widens i to double before multiplying, so 3 and 0.5 give 1.5.
    return Integer.valueOf(i).doubleValue() * d;
  }

  public static String concat4(String str1, String str2, String str3, String str4) {
    return new StringBuilder(str1).append(str2).append(str3).append(str4).toString();
  }

  public static void throwUnsupported() {
    throw new UnsupportedOperationException();
  }

  public static void appendHex(int i, int i2, String str, StringBuilder builder) {
    // Appends i in hex as produced by Hexdump.toHexString with width i2, then appends str.
    builder.append(Hexdump.toHexString(i, i2));
    builder.append(str);
  }

  public static void logWithPrefix(int i, String str, String str2) {
    // The message is str followed by i, so "id=" and 7 give "id=7". str2 is passed to Log3.log as
    // the first argument.
    Log3.log(str2, new StringBuilder(str).append(i).toString());
  }

  // Releases the argument according to whichever resource type it turns out to be.
  public static void closeQuietly(Cursor closeable) throws java.io.IOException {
    if (closeable instanceof AutoCloseable) {
      closeable.close();
      return;
    }
    if (closeable instanceof ExecutorService) {
      ExecutorService service = (ExecutorService) closeable;
      // The common ForkJoinPool is left running.
      if (service != ForkJoinPool.commonPool()) {
        boolean terminated = service.isTerminated();
        if (!terminated) {
          service.shutdown();
          boolean interruptedHandled = false;
          // Waits in one-day steps until the service reports termination, after shutdown has
          // already been requested.
          while (!terminated) {
            try {
              terminated = service.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
              // Only the first interrupt escalates to shutdownNow; later interrupts just keep the
              // loop waiting.
              if (!interruptedHandled) {
                service.shutdownNow();
                interruptedHandled = true;
              }
            }
          }
          // Restores the interrupt status that the catch cleared, once waiting has ended.
          if (interruptedHandled) {
            Thread.currentThread().interrupt();
          }
        }
      }
      return;
    }
    if (closeable instanceof TypedArray) {
      ((TypedArray) closeable).recycle();
      return;
    }
    if (closeable instanceof MediaMetadataRetriever) {
      ((MediaMetadataRetriever) closeable).release();
      return;
    }
    // Any other type is passed on to PaddingUtils.unsupported.
    PaddingUtils.unsupported();
  }

  public static void throwRuntime(Object obj, String str) {
    // The message is str followed by the string form of obj.
    throw new RuntimeException(new StringBuilder(str).append(obj).toString());
  }

  public static void throwInvalidKey(String str) throws InvalidKeyException {
    throw new InvalidKeyException(str);
  }

  public static void appendAll(StringBuilder builder, String str2, long j, String str3) {
    builder.append(str2);
    builder.append(j);
    builder.append(str3);
  }

  public static void throwRemote() throws RemoteException {
    throw new RemoteException();
  }
}
