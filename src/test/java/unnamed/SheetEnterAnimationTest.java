/*
 * Checks a listener that slides a view in when the first global layout happens. The sheet is laid
 * out inside an activity's content and the listener is registered on it. One layout pass is fired
 * and the main looper is idled so any animation can finish. A second pass then checks that the
 * listener leaves the view alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SheetEnterAnimationTest {

    /**
     * A sheet window slides in from the right after its first layout and ends in place, fully
     * shown; a later layout does not start the slide again.
     */
    @Test
    public void sheetSlidesInOnceAfterFirstLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View sheet = new View(activity);
        root.addView(sheet, new FrameLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // The sheet is laid out by hand at 300 by 200, so it has a real size before the listener
        // sees its first layout.
        sheet.layout(0, 0, 300, 200);

        EnterAnimationListener listener = new EnterAnimationListener(sheet, true, false, 120L);
        sheet.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        sheet.getViewTreeObserver().dispatchOnGlobalLayout();
        // This runs a second of queued main-thread work, so anything started by the first layout
        // has completed before translation and alpha are read.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(0f, sheet.getTranslationX(), 0.01f);
        assertEquals(1f, sheet.getAlpha(), 0.01f);

        // Alpha is moved off 1 before the second dispatch; an unchanged 0.5 right after it is what
        // shows the listener did not act on the view a second time.
        sheet.setAlpha(0.5f);
        sheet.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0.5f, sheet.getAlpha(), 0.01f);
    }
}
