/*
 * Serves PNG images to other apps through a content provider, reading them from the app's private
 * atv_art directory. Only openFile does real work: it checks the requested mode and file name,
 * then opens the matching file read-only. The query, insert, update and delete operations do
 * nothing.
 */
package studio.daldefen.ottnavigator.integration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.Objects2;
import unnamed.PatternHolder2;

public final class LauncherArtProvider extends ContentProvider {
    public static final PatternHolder2 fileNamePattern = new PatternHolder2("[0-9a-f]{32}\\.png");

    @Override
    public final boolean onCreate() {
        // No setup is needed because each openFile call reads the context and files directory
        // itself.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        // Every URI reports the PNG type, without checking that the file exists.
        return "image/png";
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String fileName = uri.getLastPathSegment();
        // Only the exact mode "r" is accepted, so write and read-write requests fail. The last
        // path segment must also match the 32-hex-digit .png pattern, and a URI with no path
        // segment is rejected.
        if (!Objects2.equal(mode, "r") || fileName == null || !(LauncherArtProvider.fileNamePattern.matches(fileName))) {
            throw new FileNotFoundException(uri.toString());
        }
        Context context = this.getContext();
        if (context != null) {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                // Files are looked up only in the atv_art subdirectory of the app's files
                // directory.
                File file = new File(new File(filesDir, "atv_art"), fileName);
                if (file.isFile()) {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        // A missing context, a missing files directory and a missing file all end in the same
        // FileNotFoundException as a rejected request.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: insert returns null here, delete and update report zero rows,
        // and query returns null.
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

}
