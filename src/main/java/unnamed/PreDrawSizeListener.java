/*
 * A pre-draw listener that waits until its ViewResolver reports a size. It then removes itself
 * from the observer and resumes the continuation with that size. The drawn flag ensures the
 * continuation is resumed at most once, even if the callback fires again before removal takes
 * effect.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public boolean drawn;
    public final ViewResolver<View> view;
    public final ViewTreeObserver observer;
    public final CompletableState continuation;

    public PreDrawSizeListener(ViewResolver sizeResolver, ViewTreeObserver observer, CompletableState continuation) {
        this.view = sizeResolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewResolver<View> resolver = this.view;
        TargetSize size = resolver.getSize();
        if (size != null) {
            resolver.removeOnPreDrawListener(this.observer, this);
            if (!this.drawn) {
                this.drawn = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets every draw pass proceed, whether or not a size was found.
        return true;
    }
}
