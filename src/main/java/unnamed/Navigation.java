package unnamed;

import android.view.View;

/**
 * A collapsible navigation panel with two input fields (TaskRunnable5 kind 10 collapses it unless
 * one of its inputs has focus). Collapsing hides its root view.
 */
public final class Navigation {
    /** The panel's input fields. */
    public static final class CatalogViews {
        public final View primaryInput;
        public final View secondaryInput;

        public CatalogViews(View primaryInput, View secondaryInput) {
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
        }
    }

    public CatalogViews catalogViews;
    public View rootView;

    public final boolean isAttached() {
        return rootView != null && rootView.isAttachedToWindow();
    }

    public final void collapse() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
