package unnamed;

import android.view.View;

/**
 * A view whose layout depends on its own width (LayoutChangeHandler's default kind): when the width
 * changes, it lays out again on the next frame (ViewAction kind 6).
 */
public class LayoutOwner {
    public final View view;

    public LayoutOwner(View view) {
        this.view = view;
    }

    public void relayout() {
        this.view.requestLayout();
    }
}
