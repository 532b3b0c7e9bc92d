package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

/**
 * Runs one of four jobs chosen by mode, with its inputs held in five untyped fields whose meaning
 * depends on the mode. Mode 0 shows a tick list of a category's channels, and mode 1 opens a
 * channel's menu. Mode 2 loads a subtitle's text from a disk cache or from its source and hands it
 * to a SubtitleTrack. Any other mode, which the url constructor sets to 3, checks a recording
 * store and posts a RecordingStartTask to the main thread. Any throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
public final class SubtitleTask implements Action {
   /**
    * Selects the branch of invoke. The two typed constructors fix it at 3 and 1, and the general
    * one takes any value.
    */
   public final int mode;
   public final Object context;
   public final Object first;
   public final Object second;
   public final Object callback;
   public final Object extra;

   /**
    * Callers must pass objects of the types the chosen mode casts to, or invoke fails with
    * ClassCastException. Mode 2 expects a SubtitleTrack, a url, a header map, a language and an
    * encoding, in this order.
    */
   public SubtitleTask(Object context, Object first, Object second, Object callback, Object extra, int mode) {
      this.mode = mode;
      this.context = context;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.extra = extra;
   }

   /**
    * Mode 3 keeps the url in first, the title in second and the details in extra, which the
    * default branch reads back.
    */
   public SubtitleTask(String url, Activity activity, String title, String details, Callback3 callback) {
      this.mode = 3;
      this.first = url;
      this.context = activity;
      this.second = title;
      this.extra = details;
      this.callback = callback;
   }

   /**
    * Mode 1 passes all five values straight to ChannelMenu.open.
    */
   public SubtitleTask(Channel channel, Activity activity, Callback3 callback, Callback1 second, Callback1 extra) {
      this.mode = 1;
      this.first = channel;
      this.context = activity;
      this.callback = callback;
      this.second = second;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      try {
         int mode = this.mode;
         boolean supported = false;
         switch (mode) {
            case 0: {
               Activity activity = (Activity) this.context;
               Category source = (Category) this.first;
               LazyValue items = (LazyValue) this.second;
               Callback3 onDone = (Callback3) this.callback;
               ChannelListAction listener = (ChannelListAction) this.extra;
               int menuMode = MenuHelper.mode;
               // The item list is computed only now, through LazyValue.getValue. The dialog's
               // result reaches onDone and the listener through a ChannelTask of kind 1, and 4
               // becomes MenuHelper.mode.
               MenuHelper.show(activity, source, null, (List) items.getValue(), new ChannelTask(onDone, 1, listener), 4);
               return UnitObject.instance;
            }
            case 1:
               ChannelMenu.open((Channel) this.first, (Activity) this.context, (Callback3) this.callback, (Callback1) this.second, (Callback1) this.extra);
               return UnitObject.instance;
            case 2: {
               SubtitleTrack track = (SubtitleTrack) this.context;
               String url = (String) this.first;
               Map headers = (Map) this.second;
               String language = (String) this.callback;
               String encoding = (String) this.extra;
               // The stored value is read only for a live track, and cancellation is checked again
               // before it is stored. An unreadable or unparsable file leaves storedValue as it
               // was.
               if (!track.cancelled) {
                  File stateFile = track.stateFile();
                  if (stateFile != null) {
                     Object parsed;
                     try {
                        parsed = NumberParser.parse(StringUtils.trim(FileUtils.readText(stateFile)).toString());
                     } catch (Throwable error) {
                        parsed = new Result.Failure(error);
                     }
                     // A parse failure becomes null here, so only a successfully parsed number
                     // reaches storedValue.
                     Number number = (Long) (parsed instanceof Result.Failure ? null : parsed);
                     if (number != null) {
                        long value = number.longValue();
                        if (!track.cancelled) {
                           track.storedValue = value;
                        }
                     }
                  }
               }
               Context appContext = BaseApplication.context;
               File cacheDir = (appContext == null ? null : appContext).getCacheDir();
               // The cache key depends only on the url, not on headers, language or encoding, so
               // one url always maps to one file.
               byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(TextCharsets.primary));
               // Cache file name: hex digest of the subtitle url
               StringBuilder builder = new StringBuilder();
               builder.append("");
               int count = 0;
               for (byte value : digest) {
                  if (++count > 1) {
                     builder.append("");
                  }
                  // %02x renders a negative byte as its unsigned value, so byte -1 becomes "ff".
                  // The 32 digest bytes give a 64-character name before ".cc".
                  builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
               }
               builder.append("");
               String fileName = builder.toString().concat(".cc");
               File file = new File(cacheDir, fileName);
               boolean openSubtitles = kotlin.text.StringsKt.startsWith(url, "opensubtitles://", false);
               done: {
                  download: {
                     // An empty cache file counts as missing, and control goes straight to the
                     // download.
                     if (file.exists() && file.length() > 0L) {
                        // Cached copies expire after a day, except for OpenSubtitles entries
                        if (!openSubtitles) {
                           SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                           // Both sides use the clock shifted by TaskUtils.retryDelay. For
                           // example, a file written 25 hours before that shifted time is older
                           // than 86,400,000 ms (24 hours) and is fetched again.
                           if (file.lastModified() + 86400000L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                              break download;
                           }
                        }
                        // If reading the cache or delivering its text throws, the file is deleted
                        // and control falls through to a fresh download instead of ending.
                        try {
                           track.deliver(FileUtils.readText(file));
                           break done;
                        } catch (Exception error) {
                           SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                           TaskUtils.logError(error, null);
                           file.delete();
                        }
                     }
                  }
                  String text;
                  try {
                     // For opensubtitles urls the text comes from
                     // OpenSubtitlesClient.getDownloadLink, called with the scheme prefix removed.
                     if (openSubtitles) {
                        String token = OpenSubtitlesClient.authToken;
                        text = OpenSubtitlesClient.getDownloadLink(StringUtils.removePrefix(url, "opensubtitles://"));
                     } else {
                        ThreadSafeCache<String, MediaFolder> shares = ImageUrlBuilder.cache;
                        if (kotlin.text.StringsKt.startsWith(url, "netfs://", false)) {
                           byte[] bytes = ImageUrlBuilder.fetch(url);
                           if (bytes != null) {
                              CharsetDetector.instance.getClass();
                              text = CharsetDetector.decodeBytes(language, null, encoding, bytes);
                           } else {
                              text = null;
                           }
                        } else {
                           HttpUtils httpUtils = HttpUtils.instance;
                           httpUtils.getClass();
                           if (HttpUtils.isLocalPath(url)) {
                              CharsetDetector detector = CharsetDetector.instance;
                              // A url that does not start with '/' is parsed as a uri, so a
                              // file-scheme url yields just its path.
                              String path = !StringUtils.startsWithChar(url, '/') ? Uri.parse(url).getPath() : url;
                              byte[] bytes = FileUtils.readBytes(new File(path));
                              detector.getClass();
                              text = CharsetDetector.decodeBytes(language, null, encoding, bytes);
                           } else {
                              Holder result = new Holder<>();
                              // The header map goes out with the request, and the response body is
                              // taken from result.value after openStream returns.
                              HttpUtils.StatusAndHeaders connection = httpUtils.openStream(url, headers, new ValueProvider4(6, result));
                              okhttp3.Headers responseHeaders = connection.headers;
                              String contentType;
                              String charsetPart;
                              String charset;
                              // The charset is the Content-Type text after "charset=" up to the
                              // first ';', so "text/plain; charset=utf-8; x=1" gives "utf-8". A
                              // missing header, a missing charset part or a blank value passes
                              // null to decodeBytes.
                              if (responseHeaders == null || (contentType = responseHeaders.get("Content-Type")) == null
                                    || (charsetPart = StringUtils.substringAfter(contentType, "charset=", "")) == null
                                    || (charset = StringUtils.substringBefore(';', charsetPart, charsetPart)) == null
                                    || StringUtils.isBlank(charset)) {
                                 charset = null;
                              }
                              byte[] body = (byte[]) result.value;
                              if (body != null) {
                                 int status = connection.status;
                                 // Only a 2xx status keeps the body; a 404 or a 304 discards it
                                 // and the text stays null.
                                 if (200 > status || status >= 300) {
                                    body = null;
                                 }
                                 if (body != null) {
                                    CharsetDetector.instance.getClass();
                                    text = CharsetDetector.decodeBytes(language, charset, encoding, body);
                                 } else {
                                    text = null;
                                 }
                              } else {
                                 text = null;
                              }
                           }
                        }
                     }
                  } catch (Exception error) {
                     SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                     // Any exception while fetching is logged and treated as no text, which clears
                     // the track's entries below.
                     TaskUtils.logError(error, null);
                     text = null;
                  }
                  // Blank text is neither cached nor delivered.
                  if (text != null && !StringUtils.isBlank(text)) {
                     written: {
                        // Failures while opening, writing or closing the cache file are logged and
                        // do not stop delivery. If write throws an Exception, the writer is closed
                        // with that error attached before it is logged, while an Error escapes
                        // invoke.
                        Exception failure;
                        failed: {
                           FileWriter writer;
                           try {
                              writer = new FileWriter(file);
                           } catch (Exception error) {
                              failure = error;
                              break failed;
                           }
                           try {
                              writer.write(text);
                              UnitObject unit = UnitObject.instance;
                           } catch (Throwable error) {
                              try {
                                 throw error;
                              } catch (Throwable rethrown) {
                                 try {
                                    Closeables.closeWithSuppressed(writer, error);
                                    throw rethrown;
                                 } catch (Exception closeError) {
                                    failure = closeError;
                                    break failed;
                                 }
                              }
                           }
                           try {
                              writer.close();
                              break written;
                           } catch (Exception error) {
                              failure = error;
                           }
                        }
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        TaskUtils.logError(failure, null);
                     }
                     try {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        // After a successful fetch, a ContentMeta(3) task is scheduled before the
                        // text goes to the track; a failure to schedule it is only logged.
                        TaskUtils.schedule2(new ContentMeta(3));
                     } catch (Exception error) {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        TaskUtils.logError(error, null);
                     }
                     track.deliver(text);
                  } else {
                     // With no usable text, the track's current entries are dropped.
                     track.entries.clear();
                  }
               }
               return UnitObject.instance;
            }
            default: {
               String url = (String) this.first;
               Activity activity = (Activity) this.context;
               String title = (String) this.second;
               String details = (String) this.extra;
               Callback3 onDone = (Callback3) this.callback;
               try {
                  // Any exception from the store lookup leaves supported false.
                  supported = RecordingStorage.getStore(url).isAvailable();
               } catch (Exception ignored) {}
               SynchronizedLazyImpl handler = TaskUtils.mainHandler;
               // A delay of -1 is not positive, so the task is posted to run at once rather than
               // delayed.
               long delay = Integer.valueOf(-1).longValue();
               WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
               // The success hook of RecordingStartTask is an Action; onDone hears of the success.
               Action onSuccess = onDone == null ? null : () -> {
                  onDone.onResult(null);
                  return UnitObject.instance;
               };
               RecordingStartTask task = new RecordingStartTask(reference, supported, title, details, activity, url, onSuccess);
               if (delay <= 0L) {
                  TaskUtils.mainHandler.getValue().post(task);
               } else {
                  TaskUtils.mainHandler.getValue().postDelayed(task, delay);
               }
               return UnitObject.instance;
            }
         }
      } catch (Throwable thrown) {
         // The sneakyThrow cast lets a checked exception, such as NoSuchAlgorithmException from
         // MessageDigest, leave invoke even though invoke declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The type parameter is erased, so the cast checks nothing and the throwable is thrown as it
    * is. The RuntimeException return type only lets callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * The tick list of a category's channels that kind 0 opens (the bulk menu's hide entry): the
    * channels in the list, ticked where hidden; confirming hands the ticked and unticked ones on.
    */
   public static final class MenuHelper {
      /** The mode of the list shown last. */
      public static int mode;

      public static void show(Activity activity, Category category, Object selected, List channels, ChannelTask onSelected, int mode) {
         // Stored in a shared static field, so each later show call overwrites it.
         MenuHelper.mode = mode;
         java.util.ArrayList<Channel> ticked = new java.util.ArrayList<>();
         for (Object item : channels) {
            Channel channel = (Channel) item;
            // A null hidden flag counts as not hidden, so such a channel starts unticked.
            if (Boolean.TRUE.equals(channel.getCachedInfo().isHidden())) {
               ticked.add(channel);
            }
         }
         kotlin.jvm.functions.Function1<Channel, String> label = Channel::displayName;
         new MultiSelectDialogBuilder<Channel>(activity, channels, category.label, null, label)
               .showDialog(ticked, (on, off) -> {
                  onSelected.apply((java.util.Collection<Channel>) on, (java.util.Collection<Channel>) off);
                  return UnitObject.instance;
               });
      }
   }
}
