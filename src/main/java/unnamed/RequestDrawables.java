package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/** What an image request resolves from its settings: its drawables by resource id, and whether the decoded size may differ from the target's. */
public final class RequestDrawables {
    private RequestDrawables() {
    }

    /** The drawable of the resource id, or null when the request names none. */
    public static Drawable getDrawable(ImageRequest request, Integer resId) {
        if (resId == null) {
            return null;
        }
        return ContextCompat.getDrawable(request.context, resId);
    }

    /** EXACT: no; INEXACT: yes; AUTOMATIC: yes when the image goes into an ImageView, which scales it anyway. */
    public static boolean allowInexactSize(ImageRequest request) {
        switch (request.scale) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            default:
                DrawableCallbacks target = request.target;
                return target instanceof TransitionTarget && ((TransitionTarget) target).getView() instanceof ImageView;
        }
    }
}
