package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
        // Not meant to be used; always fails with a NullPointerException.
        throw null;
    }

    public CursorHolder(int i) {
    }
}
