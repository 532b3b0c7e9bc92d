/*
 * Produces a JPEG thumbnail for one recording and stores it as that recording's picture file. The
 * bitmap comes from the recording's thumbnail URL when the URL is not blank; otherwise, if
 * allowFallback is set, it comes from a frame extracted from the recording. The image is written
 * to a uniquely named temporary file and renamed into place. The id is then added to the
 * cached-name set under RecPicture.lock, and onSaved runs. Any Exception is logged, and the task
 * still returns UnitObject.instance.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import studio.daldefen.ottnavigator.recording.RecPicture;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class SaveThumbnailTask implements Action {

    public final boolean allowFallback;
    public final Action onSaved;
    public final Recording recording;

    public SaveThumbnailTask(final Recording rec,
                             final boolean allowFallback,
                             final Action onSaved) {
        this.recording = rec;
        this.allowFallback = allowFallback;
        this.onSaved = onSaved;
    }

    @Override
    public final Object invoke() {
        final Recording rec = this.recording;
        final boolean allowFallback = this.allowFallback;
        final Action onSaved = this.onSaved;
        try {
            Bitmap bit = null;
            String thumbnailUrl = rec.thumbnailUrl;
            if (thumbnailUrl != null) {
                if (kotlin.text.StringsKt.isBlank(thumbnailUrl))
                    thumbnailUrl = null;
                if (thumbnailUrl != null)
                    bit = RecPicture.fetch(thumbnailUrl);
            }
            // The fallback also runs when fetching the URL returned null, not only when there was
            // no URL.
            if (allowFallback && bit == null)
                bit = RecPicture.extractFrame(rec);
            if (bit == null)
                return UnitObject.instance;
            final Object lock = RecordingRepository.lock;
            // A recording that was removed while its bitmap was loading gets no picture written.
            if (RecordingRepository.findRecording(rec.id) == null)
                return UnitObject.instance;
            RecPicture.getPicturesDir().mkdirs();
            // The nanoTime suffix keeps concurrent writes for the same id from sharing one
            // temporary file.
            final File file = new File(RecPicture.getPicturesDir(), rec.id + ".tmp." + System.nanoTime());
            try {
                final FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    bit.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                } catch (Throwable t) {
                    try {
                        throw t;
                    } catch (Throwable t2) {
                        gz.closeFinally(outputStream, t);
                        throw t2;
                    }
                }
                outputStream.close();
                final File pictureFile = RecPicture.pictureFile(rec.id);
                // If the rename fails, onSaved is not called and the name cache is left as it was.
                if (!file.renameTo(pictureFile)) {
                    return UnitObject.instance;
                }
            } finally {
                // Runs on every path: after a successful rename the temporary name no longer
                // exists; otherwise the leftover temporary file is removed.
                file.delete();
            }
            synchronized (RecPicture.lock) {
                RecPicture.loadCachedNames().add(rec.id);
            }
            onSaved.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return UnitObject.instance;
    }
}
