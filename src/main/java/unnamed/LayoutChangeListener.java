package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** A programme card's layout (ProgrammeDetailDialog): a new size rebuilds the card. */
    public LayoutChangeListener(int kind, ProgrammeDetailDialog target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A load dialog's window (ContentLoader): its button bar was laid out for the width class in
     * narrowWidth, so a change of that class builds the buttons again.
     */
    public LayoutChangeListener(ContentLoader target, View window) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(this.kind) {
        case 0: {
            RecyclerOwner owner = (RecyclerOwner) this.target;
            // Only react when the view's size changed
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
               view.post(new GlowFrameRunnable(5, owner));
            }

            return;
        }
        case 2: {
            ContentLoader loader = (ContentLoader) this.target;
            Boolean narrow = loader.narrowWidth;
            if (narrow != null && narrow != loader.isNarrowScreen()) {
                loader.rebuildButtons();
            }
            return;
        }
        default: {
            if (this.target instanceof ProgrammeDetailDialog) {
                ProgrammeDetailDialog card = (ProgrammeDetailDialog) this.target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(card::rebuildCard);
                }
                return;
            }
            VodHomeScreen screen = (VodHomeScreen) this.target;
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
               view.post(new DispatchRunnable11(12, screen));
            }

            return;
        }
        }
   }
}
