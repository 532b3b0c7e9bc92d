/*
 * Sorts Android key codes into sets so that remote, gamepad and keyboard presses are handled alike
 * as confirm, direction or back.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Set;

public final class KeyCodes {
    /**
     * Any of five codes counts as confirm, so D-pad centre, gamepad A, Select, Enter and numpad
     * Enter all act the same.
     */
    public static final Set<Integer> confirmKeys = kotlin.collections.SetsKt.setOf(new Integer[]{Integer.valueOf(KeyEvent.KEYCODE_BUTTON_SELECT),
            Integer.valueOf(KeyEvent.KEYCODE_BUTTON_A), Integer.valueOf(KeyEvent.KEYCODE_ENTER),
            Integer.valueOf(KeyEvent.KEYCODE_DPAD_CENTER), Integer.valueOf(KeyEvent.KEYCODE_NUMPAD_ENTER)});
    /** The name the player screens use for the confirm keys. */
    public static final Set<Integer> OK_KEYS = confirmKeys;
    /**
     * Only the four D-pad arrows count as direction keys.
     */
    public static final Set<Integer> directionKeys = kotlin.collections.SetsKt.setOf(new Integer[]{Integer.valueOf(KeyEvent.KEYCODE_DPAD_LEFT),
            Integer.valueOf(KeyEvent.KEYCODE_DPAD_RIGHT), Integer.valueOf(KeyEvent.KEYCODE_DPAD_UP),
            Integer.valueOf(KeyEvent.KEYCODE_DPAD_DOWN)});
    /**
     * Gamepad B, Back and Escape all count as back.
     */
    public static final Set<Integer> backKeys = kotlin.collections.SetsKt.setOf(new Integer[]{Integer.valueOf(KeyEvent.KEYCODE_BUTTON_B),
            Integer.valueOf(KeyEvent.KEYCODE_BACK), Integer.valueOf(KeyEvent.KEYCODE_ESCAPE)});
}
