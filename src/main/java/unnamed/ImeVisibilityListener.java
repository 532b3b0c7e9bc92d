/*
 * Keeps a shared AtomicBoolean set to whether the input method's insets are currently among the
 * controllable inset types, updating it on every change callback.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean atomic) {
        this.imeVisible = atomic;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Tests the IME bit of the reported mask.
        this.imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
