/*
 * Makes and tracks thumbnail bitmaps for recordings. fetch loads a remote image synchronously into
 * a 640x360 box, and extractFrame grabs a frame from the recording's first part file. enqueueFetch
 * hands a recording to SaveThumbnailTask unless a JPEG for it already exists or the same key is
 * already queued. The shared lock guards both cachedNames and inProgress, and cachedNames is
 * filled lazily from the .jpg names in the pictures directory.
 */
package studio.daldefen.ottnavigator.recording

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.runBlocking
import studio.daldefen.ottnavigator.recording.RecordingStorage.getStore
import studio.daldefen.ottnavigator.recording.RecordingStorage.partFileName
import studio.daldefen.ottnavigator.BaseApplication
import unnamed.Action
import unnamed.DrawableConverter
import unnamed.FileStorage
import unnamed.ImageLoaders
import unnamed.ImageRequest
import unnamed.SaveThumbnailTask
import unnamed.ScaleType
import unnamed.ImageResult
import unnamed.TaskUtils
import java.io.File
import java.io.IOException
import java.util.HashSet

object RecPicture {
    /**
     * Heights use THUMBNAIL_WIDTH / 16 * 9 in integer math: 640 / 16 = 40, and 40 * 9 = 360.
     */
    private const val THUMBNAIL_WIDTH = 640

    /**
     * This is the monitor for cachedNames and inProgress, and it is exposed to Java as a plain
     * field.
     */
    @JvmField
    val lock = Any()
    /**
     * It stays null until loadCachedNames first runs, and no code here rebuilds it after that.
     */
    private var cachedNames: HashSet<String>? = null
    private val inProgress = HashSet<String>()

    @JvmStatic
    fun getPicturesDir() = File(BaseApplication.getInstance().filesDir, "rec_pictures")

    @JvmStatic
    @Throws(InterruptedException::class)
    fun fetch(url: String): Bitmap? {
        val context = BaseApplication.getInstance()
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(THUMBNAIL_WIDTH, THUMBNAIL_WIDTH / 16 * 9)
            .scale(ScaleType.FILL)
            .allowHardware(false)
            .build()
        // runBlocking holds the calling thread until the load finishes, so callers should be on a
        // background thread.
        val result = runBlocking { ImageLoaders.get(context).execute(request) }
        // Results that are not an ImageResult, or that have no drawable, give null.
        if (result is ImageResult) {
            result.drawable?.let { return DrawableConverter.toBitmap(it) }
        }
        return null
    }

    @JvmStatic
    fun enqueueFetch(recording: Recording, callback: Action<*>) {
        // Recordings with no data are skipped unless they are still recording, so a size-0
        // recording in RECORDING state goes on.
        if (recording.size <= 0L && recording.state != Recording.RecordingState.RECORDING) return
        val active = recording.state.active
        synchronized(lock) {
            if (loadCachedNames().contains(recording.id)) return
            // active recordings are tracked under a separate key
            if (!inProgress.add(if (active) recording.id + "#" else recording.id)) return
        }
        TaskUtils.execute(SaveThumbnailTask(recording, active, callback))
    }

    @JvmStatic
    fun loadCachedNames(): HashSet<String> = synchronized(lock) {
        // The return inside also leaves loadCachedNames itself and hands back the cached set.
        cachedNames?.also { return it }
        val names = HashSet<String>()
        // list() gives null when the directory is missing or unreadable, and the resulting empty
        // set is still cached.
        getPicturesDir().list()?.forEach {
            if (it.endsWith(".jpg")) {
                names += it.removeSuffix(".jpg")
            }
        }
        return names.also { cachedNames = it }
    }

    @JvmStatic
    fun pictureFile(name: String) = File(getPicturesDir(), name + ".jpg")

    @JvmStatic
    @Throws(IOException::class)
    fun extractFrame(recording: Recording): Bitmap? {
        val deleted = recording.isDeleted
        val format = recording.format
        val duration = recording.durationMillis
        if (deleted || recording.error != null || recording.size <= 0L) return null
        val storagePath = recording.storagePath ?: return null
        val folder = recording.dirName ?: return null
        // Only recordings on a FileStorage store are read as local files.
        if (getStore(storagePath) !is FileStorage) return null

        val fd = File(File(storagePath, folder), partFileName(1, format)).let {
            if (it.exists()) it else null
        } ?: return null

        // program start within the recording plus 3 minutes, but not past the middle
        val pos = Math.min((recording.programStart - recording.startTime).coerceAtLeast(0L) + 180000L, duration / 2)

        val metaRetriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            if (format == "ts" && duration > 0) {
                // The byte offset is proportional to time, so a 100 MiB file at 780000 of 3600000
                // ms starts near byte 22.7 million.
                val sOffset = (fd.length().toDouble() * pos / duration).toLong()
                var startPos = sOffset.coerceIn(0L, fd.length())
                startPos = startPos / 188L * 188L // round down to a whole 188-byte TS packet
                fd.inputStream().use {
                    // The retriever gets a window of at most 32 MiB from startPos, and the frame
                    // is requested at 2,000,000 µs.
                    metaRetriever.setDataSource(it.fd, startPos, Math.min(fd.length() - startPos, 32L * 1024 * 1024))
                    bitmap = metaRetriever.getScaledFrameAtTime(2_000_000L,
                        MediaMetadataRetriever.OPTION_CLOSEST, THUMBNAIL_WIDTH, THUMBNAIL_WIDTH / 16 * 9)
                }
            } else {
                metaRetriever.setDataSource(fd.absolutePath)
                // pos is in milliseconds and is multiplied by 1000 because the retriever takes
                // microseconds.
                bitmap = metaRetriever.getScaledFrameAtTime(pos * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    THUMBNAIL_WIDTH, THUMBNAIL_WIDTH / 16 * 9)
                // If no frame is found at pos, it falls back to the sync frame closest to time 0.
                if (bitmap == null) {
                    bitmap = metaRetriever.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        THUMBNAIL_WIDTH, THUMBNAIL_WIDTH / 16 * 9)
                }
            }
        } finally {
            // Errors from release are swallowed, so they neither replace an exception from the try
            // block nor lose a bitmap already taken.
            try {
                metaRetriever.release()
            } catch (e: Exception) {
            }
        }

        val frame = bitmap ?: return null
        // Wider frames are scaled to 640 wide with the same aspect ratio, so 1920x1080 gives 1080
        // * 640 / 1920 = 360. The Long math avoids overflow, and the height is kept at least 1.
        if (frame.width <= THUMBNAIL_WIDTH) return frame
        val height = (frame.height.toLong() * THUMBNAIL_WIDTH / frame.width).toInt()
        return Bitmap.createScaledBitmap(frame, THUMBNAIL_WIDTH, height.coerceAtLeast(1), true)
    }
}
