package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The target of an image request that loads into an ImageView: the placeholder, the result and
 * the error drawable each replace what the view shows.
 */
public final class ImageViewTarget implements TransitionTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public ImageView getView() {
        return view;
    }

    @Override
    public Drawable getDrawable() {
        return view.getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable error) {
        setDrawable(error);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageViewTarget && ((ImageViewTarget) other).view == view;
    }

    @Override
    public int hashCode() {
        return view.hashCode();
    }
}
