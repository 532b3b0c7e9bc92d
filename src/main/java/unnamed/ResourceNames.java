package unnamed;

import android.content.Context;
import android.view.View;

public final class ResourceNames {

    /**
     * Exception-safe version of {@link android.content.res.Resources#getResourceEntryName(int)}
     * accepting a {@link Context} as input. Returns "UNKNOWN" for {@link View#NO_ID}.
     */
    public static String getResourceEntryName2(int id, Context context) {
        try {
            // Any exception, such as an unknown id, returns a string built from the id and "?"
            // instead.
            return id != View.NO_ID ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception e) {
            return id + "?";
        }
    }
}
