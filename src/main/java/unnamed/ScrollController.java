package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The poster behind a catalogue and the VOD home screen: the image of the focused title, with the
 * two views laid over and beside it, which show only while there is a poster. The same address is
 * not loaded twice in a row; no address, or one the image cache has given up on, hides all three.
 */
public final class ScrollController {
    public final ImageView imageView;
    public final View overlay;
    public final View shade;
    /** The address shown now, or null. */
    public String url;

    public ScrollController(ImageView imageView, View overlay, View shade) {
        this.imageView = imageView;
        this.overlay = overlay;
        this.shade = shade;
    }

    /** Shows the poster at url; null or empty hides it. */
    public final void showPoster(String url) {
        ImageView img = this.imageView;
        if (img == null || Objects2.areEqual(url, this.url)) {
            return;
        }
        this.url = url;
        boolean hasPoster = url != null && url.length() > 0 && !ImageCache.isUnusable(url);
        if (hasPoster) {
            img.setVisibility(View.VISIBLE);
            AdComponentFactory loader = ImageLoaders.get(img.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(img.getContext());
            builder.data = url;
            builder.target(img);
            builder.setMemoryCacheEnabled(true);
            loader.createRequestor(builder.build());
        } else {
            BitmapConfigs.requestManagerOf(img).dispose();
            img.setImageDrawable(null);
            img.setVisibility(View.GONE);
        }
        int visibility = hasPoster ? View.VISIBLE : View.GONE;
        if (this.overlay != null) {
            this.overlay.setVisibility(visibility);
        }
        if (this.shade != null) {
            this.shade.setVisibility(visibility);
        }
    }

    /** Shows the item's poster, else its group's; with neither, hides the poster. */
    public final void showItem(VodItem item, VodItem group) {
        String poster = item != null && item.info != null ? item.info.posterUrl : null;
        if ((poster == null || poster.length() == 0) && group != null && group.info != null) {
            poster = group.info.posterUrl;
        }
        showPoster(poster);
    }
}
