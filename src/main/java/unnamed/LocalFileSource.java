/*
 * A playlist source backed by a file in the app's private files directory; its Uri is that file.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

import studio.daldefen.ottnavigator.BaseApplication;

public final class LocalFileSource extends PlaylistSource {

    @Override
    public Uri getUri() {
        return Uri.fromFile(getCacheFile());
    }

    /**
     * The file is named by settings.url, taken as a path under the files directory, or by the
     * settings id plus FileNames.suffix(0) when no url is set.
     */
    public File getCacheFile() {
        File dir = BaseApplication.instance.getFilesDir();
        String url = this.settings.url;
        if (url == null) {
            url = this.settings.id + FileNames.suffix(0);
        }
        return new File(dir, url);
    }

    @Override
    public boolean hasCredentials() {
        File cacheFile = getCacheFile();
        // A limit of zero or below means no cap; otherwise it is in megabytes, so 50 admits files
        // under 52,428,800 bytes. Files of 100 bytes or less fail regardless.
        int max = (int) PrefKeys.cacheSizeLimitPref.getLong(true);
        Integer maxLimit = max > 0 ? max : null;
        return cacheFile.exists()
                && cacheFile.length() > 100
                && (maxLimit == null || cacheFile.length() < (maxLimit * 1024 * 1024));
    }

    public LocalFileSource(Integer integer, Integer integer1, Action<android.net.Uri> provider, int i) {
        super(integer, integer1, provider, i);
    }
}
