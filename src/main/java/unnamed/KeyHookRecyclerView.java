package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.OnKeyInterceptListener;

/**
 * A plain RecyclerView whose key events pass a hook first (it stands in for a D-pad list on
 * devices forced into TV mode).
 */
public final class KeyHookRecyclerView extends RecyclerView {
    private OnKeyInterceptListener keyHook;

    public KeyHookRecyclerView(Context context) {
        super(context);
    }

    public final void setKeyHook(OnKeyInterceptListener hook) {
        this.keyHook = hook;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        OnKeyInterceptListener hook = keyHook;
        if (hook != null && hook.onInterceptKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
