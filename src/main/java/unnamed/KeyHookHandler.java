package unnamed;

import android.view.KeyEvent;

import com.rubensousa.dpadrecyclerview.OnKeyInterceptListener;

/**
 * Key hooks of lists; kind 3 hands the keys of a plain list that replaced a D-pad list to its
 * DpadListController, as the D-pad list would have.
 */
public final class KeyHookHandler implements OnKeyInterceptListener {
    public final int kind;
    public final Object target;

    public KeyHookHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        if (kind == 3) {
            return new KeyInterceptListener((DpadListController<?>) target).onInterceptKeyEvent(event);
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
