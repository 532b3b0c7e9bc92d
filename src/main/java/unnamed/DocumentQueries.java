package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/** One-column queries on a document's uri, as SafDocumentFile asks them. */
public final class DocumentQueries {
    private DocumentQueries() {
    }

    /** The document's value of column, or null when the query fails or gives no value. */
    public static String queryString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /** Closes the cursor, if any; runtime failures pass, others are dropped. */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
