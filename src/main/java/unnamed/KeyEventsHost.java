package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers under the names the view classes call, over androidx's ViewCompat. */
public final class KeyEventsHost {
    /** Per-view state that the helpers keep, weakly keyed by the view. */
    public static final WeakHashMap<View, Object> viewCache = new WeakHashMap<>();

    /** A view's background tint, as ViewCompat reads and sets it. */
    public static final BackgroundTint compat = new BackgroundTint();

    private KeyEventsHost() {
    }

    /** Keeps the styled attributes a view was made with, for the layout inspector. */
    public static void processAttributes(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    /** Hands content (a drop or paste) to the view's receivers; returns what nobody took. */
    public static androidx.core.view.ContentInfoCompat performReceiveContent(View view, androidx.core.view.ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }

    public static final class BackgroundTint {
        public ColorStateList getTintList(View view) {
            return ViewCompat.getBackgroundTintList(view);
        }

        public PorterDuff.Mode getTintMode(View view) {
            return ViewCompat.getBackgroundTintMode(view);
        }

        public void setTintList(View view, ColorStateList tintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }

        public void setTintMode(View view, PorterDuff.Mode mode) {
            ViewCompat.setBackgroundTintMode(view, mode);
        }
    }

    /** Binds a button's tooltip (the catalog's toolbar): its text is the view's description and, where the system has them, its tooltip. */
    public static final class Binder {
        public static void bind(android.view.View view, String text) {
            view.setContentDescription(text);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                view.setTooltipText(text);
            }
        }
    }
}
