package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A folder the user picked through the storage access framework, known by its tree URI. */
public final class DocumentResolver {
    public final Context context;
    public final Uri uri;

    private DocumentResolver(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static DocumentResolver resolve(Context context, Uri uri) {
        return new DocumentResolver(context, uri);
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
