/*
 * Controls system bars through a window's WindowInsetsController: it can let bars reappear on
 * swipe, show the navigation bars, and hide bar types other than the keyboard.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class WindowInsetsControllerWrapper extends GeneralUtil {
    
    public final WindowInsetsController insetsController;
    public final Window window;
    
    /**
     * The window must be non-null, since its insets controller is fetched here.
     */
    public WindowInsetsControllerWrapper(Window window, SoftKeyboardController softKeyboardCotroller) {
        super(0);
        new ListenerMap<>();
        this.insetsController = window.getInsetsController();
        this.window = window;
    }
    
    @Override
    public void setBehavior() {
        if (window != null) {
            // Records the chosen behavior as a tag on the decor view, under a resource id, so it
            // can be read back later.
            window.getDecorView().setTag(R.id.tv_edit_text_handler_system_bars_behavior_changed, WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            // Each flag change reads the current visibility first so other system UI flags are
            // kept; the plain immersive flag is cleared and then the sticky one is set.
            visibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(visibility);
            
            decorView = window.getDecorView();
            visibility = decorView.getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(visibility);
        } else {
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
    
    @Override
    public final void show() {
        // Shows only the navigation bars; the status bar is left as it is.
        insetsController.show(WindowInsets.Type.navigationBars());
    }
    
    @Override
    public final void hide(int mask) {
        // The keyboard type is masked out: a mask of navigationBars plus ime hides just the
        // navigation bars.
        final int withoutImem = mask & ~WindowInsets.Type.ime();
        insetsController.hide(withoutImem);
    }
}
