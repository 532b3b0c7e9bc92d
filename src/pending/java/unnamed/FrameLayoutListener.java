package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class FrameLayoutListener implements ContentFrameLayout.a {
    public final ContentHolder owner;
    public FrameLayoutListener(ContentHolder owner) {
        this.owner = owner;
    }
}
