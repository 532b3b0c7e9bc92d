package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A folder the user picked through the storage access framework, known by its tree URI. */
public final class DocumentResolver {
    public final Uri uri;

    private DocumentResolver(Uri uri) {
        this.uri = uri;
    }

    /** The tree URI needs no lookup through context to be named. */
    public static DocumentResolver resolve(Context context, Uri uri) {
        return new DocumentResolver(uri);
    }

    /**
     * The folder as the provider names it, such as "primary:Movies" for Movies on the internal
     * storage; null when the URI is not a document tree.
     */
    public String getDisplayPath() {
        try {
            return DocumentsContract.getTreeDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
