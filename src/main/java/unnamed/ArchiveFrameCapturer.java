/*
 * Decides when the current playback frame is worth grabbing and starts the grab on a background
 * thread. It then receives the grabbed bitmap, drops frames that are too uniform, and stores the
 * rest as JPEG files in a per-profile cache. The cache keeps a timestamp per key, and the oldest
 * entries beyond the limit are evicted. getFramePath resolves a cached frame's path and refreshes
 * its timestamp at most once a day. All of this shares the lazily built static cache, the
 * capturing flag that allows one grab at a time, and pendingFrames, a per-key counter guarded by
 * its own monitor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ArchiveFrameCapturer {

   public static final ArchiveFrameCapturer INSTANCE = new ArchiveFrameCapturer();
   public static volatile JpegFileCache cache;
   public static volatile boolean capturing;
   public static final HashMap<Long, Integer> pendingFrames = new HashMap<>();

   /**
    * When errorCode is non-zero, the key's counter is set to 3 and nothing is stored. When the
    * bitmap has zero width or height, or is judged too uniform, processing falls through to the
    * end, which adds one to the key's counter.
    */
   public final void onFrameCaptured(int errorCode, Bitmap bitmap, long frameKey) {
      if (errorCode != 0) {
         synchronized (pendingFrames) {
            pendingFrames.put(frameKey, 3);
         }
         return;
      }

      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      int[] pixels = new int[w * h];
      bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
      boolean saved = true;
      if (w > 0 && h > 0) {
         // luma samples on a 16x9 grid
         int[] lumas = new int[144];
         int sum = 0;

         for (int y = 0; y < 9; ++y) {
            for (int x = 0; x < 16; ++x) {
               // Samples are taken at the centre of each cell of a 16x9 grid. With w=1920, x=0
               // gives 1920/32=60 and x=15 gives 31*1920/32=1860. With h=1080, y=0 gives
               // 1080/18=60.
               int sx = ((x * 2 + 1) * w) / 32;
               int sy = ((y * 2 + 1) * h) / 18;
               int pixel = pixels[sy * w + sx];
               int red = pixel >> 16 & 255;
               int green = pixel >> 8 & 255;
               int blue = pixel & 255;
               // The weights 77+150+29 add up to 256, so shifting right by 8 gives a weighted
               // average in 0..255. For example, pure white gives 255*256>>8=255.
               int luma = (red * 77 + green * 150 + blue * 29) >> 8;
               lumas[y * 16 + x] = luma;
               sum += luma;
            }
         }

         int avg = sum / 144;
         int varianceBand = 18;
         int nonUniform = 0;

         // A sample counts as non-uniform when it lies more than 18 above or below the integer
         // mean. The frame is kept only if at least 9 of the 144 samples, one sixteenth, are
         // non-uniform.
         for (int i = 0; i < 144; ++i) {
            int luma = lumas[i];
            if (luma - avg > varianceBand || avg - luma > varianceBand) {
               ++nonUniform;
            }
         }

         // only frames with enough contrast are stored
         if (nonUniform >= 9) {
            getCache().loadEntries();
            JpegFileCache activeCache = getCache();
            activeCache.loadEntries();
            activeCache.loadEntries();
            activeCache.directory.mkdirs();
            // Writing to a .tmp file and then renaming it means the final cache file name only
            // ever points at a fully written JPEG.
            File tempFile = new File(activeCache.directory, JpegFileCache.CacheUtils.toFileName(frameKey).concat(".tmp"));
            boolean written;

            try {
               FileOutputStream outputStream = new FileOutputStream(tempFile);
               try {
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
               } catch (Throwable error) {
                  kotlin.io.CloseableKt.closeFinally(outputStream, error);
                  throw error;
               }
               outputStream.close();
               // The write counts as successful only if the temp file is non-empty and the rename
               // onto the final name succeeds.
               written = tempFile.length() > 0L && tempFile.renameTo(activeCache.fileFor(frameKey));
            } catch (Exception e) {
               written = false;
            } catch (Throwable error) {
               tempFile.delete();
               throw error;
            }

            if (written) {
               tempFile.delete();
               // The timestamp taken from evictionPolicy is used both as the file's last-modified
               // time and as the in-memory entry time, so the two stay in agreement.
               long now = ((Number) activeCache.evictionPolicy.invoke()).longValue();
               activeCache.fileFor(frameKey).setLastModified(now);
               List evicted = null;
               // Under the cache lock, the new key is recorded and the keys chosen by selectOldest
               // against maxEntries are removed from the map. Their files are deleted only after
               // the lock is released. If the entries map is still null, no bookkeeping or
               // eviction happens.
               synchronized (activeCache.lock) {
                  HashMap<Long, Long> timestamps = activeCache.entries;
                  if (timestamps != null) {
                     timestamps.put(frameKey, now);
                     Iterable stale = (Iterable) JpegFileCache.CacheUtils.selectOldest(timestamps, activeCache.maxEntries);
                     for (Number key : (Iterable<Number>) stale) {
                        timestamps.remove(Long.valueOf(key.longValue()));
                     }
                     evicted = (List) stale;
                  }
               }
               if (evicted != null) {
                  for (Number key : (List<Number>) evicted) {
                     activeCache.fileFor(key.longValue()).delete();
                  }
               }
            } else {
               tempFile.delete();
               saved = false;
            }

            if (saved) {
               // A refresh is requested only when the frame was actually written.
               ArchiveHomeProvider.INSTANCE.scheduleRefresh();
            }
            return;
         }
      }

      // If a key has no counter yet, counting starts from 0, so the first rejection stores 1.
      synchronized (pendingFrames) {
         Integer attempts = pendingFrames.get(frameKey);
         int count = attempts != null ? attempts : 0;
         pendingFrames.put(frameKey, count + 1);
      }
   }

   /**
    * Dropping the cache makes the next getCache build a fresh one under the active profile's
    * directory. The per-key counters are cleared as well.
    */
   public final void reset() {
      synchronized (this) {
         cache = null;
      }

      synchronized (pendingFrames) {
         pendingFrames.clear();
      }
   }

   /**
    * Uses double-checked locking on the volatile field, so only one instance is created per reset.
    * The directory is noBackupFilesDir/archive_frames/<active profile id>. SwitchAction2 is posted
    * with a 1 ms delay, once, right after the instance is created.
    */
   public final JpegFileCache getCache() {
      JpegFileCache current = cache;
      if (current != null) {
         return current;
      }
      synchronized (this) {
         current = cache;
         if (current == null) {
            Context context = BaseApplication.instance;
            JpegFileCache created = new JpegFileCache(new File(new File(context.getNoBackupFilesDir(), "archive_frames"),
                  String.valueOf(ProfileManager.activeProfile.id)));
            cache = created;
            TaskUtils.postDelayed(1L, new SwitchAction2(5, created));
            return created;
         }
      }
      return current;
   }

   /**
    * Each early return leaves capturing false. A grab starts only if every check passes: no grab
    * already running, the activity is not finishing, the session is unchanged, and the player is
    * Ready and not buffering.
    */
   public static final void maybeCaptureFrame(PlaybackController controller, LivePlaybackSession sessionState, ProgramEntry program, long frameKey, String outputPath) {
      PlayerActivity activity = controller.activity;
      if (!capturing) {
         if (!activity.isFinishing()) {
            if (controller.sessionState != sessionState) {
               return;
            }

            PlayerEngine engine = activity.getActivePlayer();
            if (engine == null || engine.getState() != PlayerEngine.State.Ready || engine.isBuffering()) {
               return;
            }

            // Seekable playback is captured only near the live edge.
            if (controller.isSeekable() && !controller.isNearLiveEdge()) {
               return;
            }

            // For live playback, elapsed time is measured from the program's start to the current
            // wall clock plus retryDelay. Otherwise it is startOffset plus the engine position.
            long elapsed;
            if (controller.isLive()) {
               elapsed = System.currentTimeMillis() + TaskUtils.retryDelay - program.startTime;
            } else {
               elapsed = controller.startOffset + engine.getPosition();
            }

            // Frames are taken only from 3 minutes after the start until 1 minute before the end.
            // For a 60-minute program, elapsed must lie between 180000 and 3540000 ms.
            long minElapsed = 3 * 60L * 1000L;
            if (elapsed >= minElapsed) {
               long programDuration = program.endTime - program.startTime;
               long endMargin = 60 * 1000L;
               long latestCapture = programDuration - endMargin;
               if (elapsed <= latestCapture) {
                  SurfaceView surfaceView = engine.surfaceView;
                  if (!surfaceView.isAttachedToWindow() || surfaceView.getVisibility() != View.VISIBLE) {
                     surfaceView = null;
                  }

                  if (surfaceView != null) {
                     int width = surfaceView.getWidth();
                     int height = surfaceView.getHeight();
                     if (width > 0 && height > 0 && surfaceView.getHolder().getSurface().isValid()) {
                        // The flag is set before the task is posted, which blocks any further grab
                        // from starting.
                        capturing = true;
                        // Each grab gets its own HandlerThread. The thread and its handler are
                        // both passed to FrameGrabTask.
                        HandlerThread handlerThread = new HandlerThread("archive-frame", 10);
                        handlerThread.start();
                        Handler handler = new Handler(handlerThread.getLooper());
                        handler.post(new FrameGrabTask(surfaceView, height, width, frameKey, outputPath, handler, handlerThread));
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * A path already held by archiveData takes priority. Otherwise the cache map is consulted,
    * which returns null when entries are not loaded or the key is unknown.
    */
   public final String getFramePath(ArchiveData archiveData, int entryPosition) {
      String pathFromData = archiveData.getCachedPath(entryPosition);
      if (pathFromData != null) {
         return pathFromData;
      } else {
         long frameKey = archiveData.getFrameKey(entryPosition);
         JpegFileCache activeCache = getCache();
         long now = ((Number) activeCache.evictionPolicy.invoke()).longValue();
         boolean oneDay;
         synchronized (activeCache.lock) {
            HashMap<Long, Long> timestamps = activeCache.entries;
            if (timestamps == null) {
               return null;
            }

            Long lastTouched = timestamps.get(frameKey);
            if (lastTouched == null) {
               return null;
            }

            // The in-memory timestamp is bumped only once 86400000 ms, one day, have passed since
            // the last touch. The file update is then posted by TimestampUpdater outside the lock.
            oneDay = now - lastTouched >= 86400000L;

            if (oneDay) {
               timestamps.put(frameKey, now);
            }
         }

         if (oneDay) {
            TaskUtils.post(new TimestampUpdater(activeCache, frameKey));
         }

         // The path is returned without checking that the file exists on disk.
         return activeCache.fileFor(frameKey).getAbsolutePath();
      }
   }
}
