package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A touch on the list drops the focus move that the controller still has pending. */
public final class ScrollRequestListener implements RecyclerView.OnItemTouchListener {
    public final DpadListController<?> controller;

    public ScrollRequestListener(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            controller.resetPendingFocus();
        }
        // The touch itself is left to the list.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
