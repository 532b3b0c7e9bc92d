package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/** Opens a link that an ad component hands on (the ad inspector's response domain) in a browser. */
public final class AdLinkHelper {
    private AdLinkHelper() {
    }

    /**
     * Opens link with an ACTION_VIEW intent. newTask starts it in a task of its own (needed when
     * context is not an activity); quiet logs a missing browser instead of throwing.
     */
    public static void handleLink(Context context, String link, boolean newTask, boolean quiet) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + link);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (!quiet) {
                throw e;
            }
            Log.w("AdLinkHelper", "No activity handles " + uri, e);
        }
    }
}
