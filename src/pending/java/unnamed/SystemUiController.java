/*
 * Controls a window's system bars through the decor view's visibility flags. applyFlags hides the
 * status bar, the navigation bar or the soft keyboard according to the bits it receives. enable
 * switches to sticky immersive mode, and disable clears the hide-navigation flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SystemUiController extends GeneralUtil {

    public final Window window;
    public final SoftKeyboardController callbacksController;

    public SystemUiController(Window window, SoftKeyboardController controlsVisibility) {
        super(0);
        this.window = window;
        this.callbacksController = controlsVisibility;
    }

    // flag bits: 1 = status bar, 2 = navigation bar, 8 = soft keyboard
    @Override
    public final void applyFlags(int flags) {
        // Each power of two from 1 to 512 is tested, and bits without a case are ignored. For
        // example, flags=3 adds both the fullscreen and hide-navigation flags.
        for (int flag = 1; flag <= 512; flag = flag << 1)
            if ((flags & flag) != 0) {
                switch (flag) {
                    case 1:
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        break;
                    case 2:
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        break;
                    case 8:
                        this.callbacksController.impl.hideKeyboard();
                        break;
                }
            }
    }

    @Override
    public final void enable() {
        window.getDecorView().setTag(356039078, 2);
        // Replacing IMMERSIVE with IMMERSIVE_STICKY makes bars revealed by a swipe appear only
        // briefly before hiding again.
        clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
        addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public final void disable() {
        // The mask is fixed at 2, so this loop clears the hide-navigation flag.
        for (int flag = 1; flag <= 512; flag = flag << 1)
            if ((2 & flag) != 0) {
                switch (flag) {
                    case 1:
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        break;
                    case 2:
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        break;
                    case 8:
                        this.callbacksController.impl.hide();
                        break;
                }
            }
    }

    /**
     * ORing with the current value keeps every other visibility bit set.
     */
    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // ANDing with the complement clears only the given bits. For example, current 0x6 with
        // flags 0x2 leaves 0x4.
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }

}
