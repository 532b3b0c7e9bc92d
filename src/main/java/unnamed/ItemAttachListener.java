package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a DpadListController's focus highlight on attached items only: a highlighted item that
 * leaves the list is scaled back before it is reused, and the selected item is highlighted again
 * when it comes back while the list has focus.
 */
public final class ItemAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final DpadListController<?> controller;

    public ItemAttachListener(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        DpadListController<?> controller = this.controller;
        if (controller.highlightedView == null && controller.recyclerView.hasFocus()
                && controller.recyclerView.getChildAdapterPosition(view) == controller.getSelectedPosition()) {
            controller.updateFocusHighlight(true);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        DpadListController<?> controller = this.controller;
        if (view == controller.highlightedView) {
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setTranslationZ(0.0F);
            controller.highlightedView = null;
        }
    }
}
