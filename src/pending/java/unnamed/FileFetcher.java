/*
 * Fetch source for local files: fetch turns the file into a FilePath and wraps it in a response
 * body on the system storage. It returns that body with a MIME type looked up from the file's
 * extension and the disk as load source. The nested Factory builds one fetcher for each File.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements SuspendableSource {
    public final File file;
    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(KtContinuation<? super FetchResult> continuation) {
        String separator = FilePath.SEPARATOR;
        File file = this.file;
        FilePath path = FilePath.COMPANION.fromFile(file);
        // MimeTypeMap returns null for an unknown extension, so the result's MIME type may be
        // null.
        return new SourceFetchResult(new ResponseBodyImpl(path, StorageSystems.SYSTEM, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extensionOf(file)), LoadSource.DISK);
    }
    public static final class Factory implements SuspendableSource.Factory<File> {
        @Override
        public final SuspendableSource create(Object file, ExtractionContext context) {
            return new FileFetcher((File) file);
        }
    }
}
