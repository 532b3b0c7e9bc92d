package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;

import java.lang.reflect.Method;

/**
 * Fits system-window insets to a view (appcompat's ViewUtils): from API 29 the platform call, below
 * it View's hidden computeFitSystemWindows, looked up once by its caller.
 */
public final class FitCompat {
    public static boolean lookedUp;
    public static Method fitMethod;

    private FitCompat() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
            ViewUtils.computeFitSystemWindows(view, inoutInsets, outLocalInsets);
        }
    }
}
