package unnamed;

import android.content.Context;

import java.io.File;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Background housekeeping of downloaded content, scheduled after a download is stored; mode
 * selects the job. Mode 3 trims the subtitle cache: the ".cc" files SubtitleTask writes into the
 * cache folder expire after a day (measured like SubtitleTask does, with the clock offset), so
 * expired and empty ones are deleted.
 */
public final class ContentMeta implements KtFunction0<UnitObject> {
    /** A subtitle cache file lives one day. */
    public static final long SUBTITLE_TTL_MS = 86400000L;

    public final int mode;

    public ContentMeta(int mode) {
        this.mode = mode;
    }

    @Override
    public UnitObject invoke() {
        if (mode != 3) {
            throw new IllegalArgumentException("unknown content job " + mode);
        }
        Context context = BaseApplication.context;
        if (context != null) {
            trimSubtitleCache(context.getCacheDir(), System.currentTimeMillis() + TaskUtils.retryDelay);
        }
        return UnitObject.instance;
    }

    /** Deletes the empty and expired ".cc" files in dir; returns how many were deleted. */
    public static int trimSubtitleCache(File dir, long now) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        int deleted = 0;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".cc")
                    && (file.length() == 0L || file.lastModified() + SUBTITLE_TTL_MS < now)
                    && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }
}
