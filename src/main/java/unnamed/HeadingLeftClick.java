package unnamed;

import android.view.View;

/**
 * The left arrow of the list heading: kind 3 moves a browse list to the neighbouring category,
 * the other way from the right arrow.
 */
public final class HeadingLeftClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HeadingLeftClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((BrowseRowsController) target).selectNeighborChannel(true);
                return;
            default:
                throw new IllegalStateException("HeadingLeftClick: unknown kind " + kind);
        }
    }
}
