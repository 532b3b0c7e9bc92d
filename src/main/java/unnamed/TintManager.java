package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * The shared drawable and tint lookups of the AppCompat-style views (over appcompat's
 * AppCompatDrawableManager), and the tinting of a drawable from a TintInfo.
 */
public final class TintManager {
    private static TintManager instance;

    /** Loads drawables by resource id. */
    public final Lookup cache;
    /** The tint list that goes with a drawable resource. */
    public final Lookup resourceTints;

    private TintManager() {
        Lookup lookup = new Lookup(AppCompatDrawableManager.get());
        this.cache = lookup;
        this.resourceTints = lookup;
    }

    public static synchronized TintManager get() {
        if (instance == null) {
            instance = new TintManager();
        }
        return instance;
    }

    /**
     * Tints the drawable for the view state: by the TintInfo's colour list and mode where they are
     * set (source-in when only the list is), else clears its colour filter.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tintList == null || mode == null) {
                drawable.setColorFilter(null);
            } else {
                int color = tintList.getColorForState(state, Color.TRANSPARENT);
                drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode));
            }
        } else {
            drawable.clearColorFilter();
        }
    }

    public static final class Lookup {
        private final AppCompatDrawableManager manager;

        Lookup(AppCompatDrawableManager manager) {
            this.manager = manager;
        }

        public Drawable getDrawable(int id, Context context, boolean failIfNotKnown) {
            return manager.getDrawable(context, id);
        }

        /**
         * Appcompat keeps tint lists only for its own bundled drawables and does not open that
         * table; a drawable of the app has none.
         */
        public ColorStateList getTintList(int id, Context context) {
            return null;
        }
    }
}
