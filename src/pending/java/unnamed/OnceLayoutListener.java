/*
 * One-shot layout listener for the tile grid. On the first layout change it unregisters itself and
 * posts PostLayoutTask with the owner, views and time value, so that task runs after the current
 * layout pass rather than inside it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OnceLayoutListener implements View.OnLayoutChangeListener {
    public final RecyclerView view;
    public final RecyclerOwner owner;
    public final RecyclerOwner.CatalogViews views;
    public final long time;

    public OnceLayoutListener(RecyclerView view, RecyclerOwner owner, RecyclerOwner.CatalogViews views, long time) {
        this.view = view;
        this.owner = owner;
        this.views = views;
        this.time = time;
    }

    @Override
    public final void onLayoutChange(View changed, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View target = this.view;
        target.removeOnLayoutChangeListener(this);
        target.post(new PostLayoutTask(this.owner, this.views, this.time));
    }
}
