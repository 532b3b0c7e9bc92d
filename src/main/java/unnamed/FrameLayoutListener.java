package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class FrameLayoutListener implements ContentFrameLayout.OnAttachListener {
    public final ContentHolder owner;
    public FrameLayoutListener(ContentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttachedFromWindow() {
        // Nothing to do when the content frame is attached.
    }

    @Override
    public final void onDetachedFromWindow() {
        // The content frame went away with its window: the delegate's popups go with it.
        this.owner.stop();
    }
}
