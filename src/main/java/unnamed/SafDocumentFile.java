/*
 * Represents one Storage Access Framework document by its URI and answers metadata queries,
 * listing, creation, deletion and renaming through DocumentsContract and the context's
 * ContentResolver. Metadata comes from DocumentQueries.queryString or direct cursor queries whose
 * cursors are closed in finally blocks. createFile, delete, exists, listFiles, renameTo and
 * canWrite catch provider exceptions and return null, false or fewer results instead. The uri
 * field is the only mutable state, replaced by renameTo, and created or listed children share this
 * object's context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class SafDocumentFile extends AbstractDocumentFile {
    public final Context context;
    public Uri uri;

    public SafDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public SafDocumentFile createFile(String mimeType, String displayName) {
        Context context = this.context;
        Uri parentUri = this.uri;
        Uri uri = null;
        // A null URI from the provider and an exception both end in a null return.
        try {
            uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri, mimeType, displayName);
        } catch (Exception exception) {
            // creation failed; null is returned below
        }
        if (uri != null) {
            return new SafDocumentFile(context, uri);
        }
        return null;
    }

    @Override
    public boolean delete() {
        try {
            // False both when the provider reports failure and when it throws, so callers cannot
            // tell these apart.
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception exception) {
            return false;
        }
    }

    public boolean exists() {
        Uri documentUri = this.uri;
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor cursor = null;
        try {
            // Existence means the document_id query returns at least one row; a null cursor throws
            // inside the try and so counts as absent.
            cursor = contentResolver.query(documentUri, new String[]{"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            DocumentQueries.closeQuietly(cursor);
        }
    }

    @Override
    public String getName() {
        return DocumentQueries.queryString(this.context, this.uri, "_display_name");
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean isDirectory() {
        // Directories are recognized only by the DocumentsContract directory MIME type.
        return "vnd.android.document/directory".equals(DocumentQueries.queryString(this.context, this.uri, "mime_type"));
    }

    @Override
    public boolean isFile() {
        Uri uri = this.uri;
        String mimeType = DocumentQueries.queryString(this.context, uri, "mime_type");
        // A null or empty MIME type makes both isFile and isDirectory return false.
        return !"vnd.android.document/directory".equals(mimeType) && !TextUtils.isEmpty(mimeType);
    }

    @Override
    public AbstractDocumentFile[] listFiles() {
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = this.uri;
        // Expects a tree URI; the document ID is parsed from the URI itself, without a provider
        // query.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<Uri> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                // Child URIs are built under the same tree as this document.
                results.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, documentId));
            }
        } catch (Exception exception) {
            // A failed query or null cursor is only logged, so the result holds whatever children
            // were read before the failure, possibly none.
            Log.w("DocumentFile", "Failed query: " + exception);
        } finally {
            // close quietly, but let runtime failures through
            if (cursor != null) {
                try {
                    CloseableCompat.close(cursor);
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uris = results.toArray(new Uri[0]);
        AbstractDocumentFile[] files = new AbstractDocumentFile[uris.length];
        for (int n = 0; n < uris.length; n++) {
            files[n] = new SafDocumentFile(context, uris[n]);
        }
        return files;
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            // The provider may return a different URI after renaming, which replaces this.uri; a
            // null result or exception leaves the URI unchanged and yields false.
            Uri uri = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, displayName);
            if (uri != null) {
                this.uri = uri;
                return true;
            }
        }
        catch (Exception exception) {}
        return false;
    }

    public boolean canWrite() {
        Uri uri = this.uri;
        Context context = this.context;
        // Without a write grant for the caller or this app, false is returned before any query
        // runs.
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String mimeType = DocumentQueries.queryString(context, uri, "mime_type");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        long flags = 0L;
        try {
            // If the query fails, has no row or holds a null, flags stays 0 and the result below
            // is false.
            cursor = contentResolver.query(uri, new String[]{"flags"}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                flags = cursor.getLong(0);
            }
        } catch (Exception exception) {
            Log.w("DocumentFile", "Failed query: " + exception);
        } finally {
            DocumentQueries.closeQuietly(cursor);
        }
        // Example: flags 8 gives true for a directory but false for a plain file unless bit 2 or 4
        // is also set.
        int n = (int) flags;
        // 4 = supports delete, 8 = directory supports create, 2 = supports write
        return !TextUtils.isEmpty(mimeType) && ((n & 4) != 0
                || "vnd.android.document/directory".equals(mimeType) && (n & 8) != 0
                || !TextUtils.isEmpty(mimeType) && (n & 2) != 0);
    }
}
