package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;

import kotlin.jvm.functions.Function1;

/**
 * A call on a document's uri that DocumentTreeStorage.withFileUri makes, told apart by kind.
 * Kind 5 opens the document for reading (openInputStream then positions the stream); kind 9 gives
 * the document's size in bytes (getEntrySize).
 */
public final class UriFunction implements Function1<Uri, Object> {
    public final int kind;
    public final Object target;

    public UriFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Uri uri) {
        switch (this.kind) {
            case 5:
                try {
                    return ((DocumentTreeStorage) this.target).context.getContentResolver().openFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    // withFileUri drops its cached uris and retries once on a failure
                    throw new IllegalStateException(e);
                }
            case 9:
                return androidx.documentfile.provider.DocumentFile.fromSingleUri(((DocumentTreeStorage) this.target).context, uri).length();
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
