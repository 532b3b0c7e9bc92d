/*
 * A layout listener that acts on its first layout change only: it sets a shared flag and posts a
 * LayoutRunnable with the view, flag and focus host to the view's message queue.
 */
package unnamed;

import android.view.View;

public final class PostLayoutListener implements View.OnLayoutChangeListener {

    // only invoke ONCE
    public final FlagHolder state;
    public final PlayerFocusHost callback;

    public PostLayoutListener(FlagHolder state, PlayerFocusHost callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The FlagHolder may be shared, so whatever else sets it also suppresses this post.
        if (state.value) {
            return;
        }
        state.value = true;
        view.post(new LayoutRunnable(0, view, state, callback));
    }
}
