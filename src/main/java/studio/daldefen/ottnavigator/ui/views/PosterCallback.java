/*
 * Handles the result of one poster image request started by VodCardViewHolder.bindContent, and
 * keeps copies of the arguments that call used. On failure it drops the URL from ImageCache. If
 * the holder still shows that URL, it hides the poster and shows the text titles instead. On
 * success it removes the ImageCache count entry for the requested URL's key.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;
import java.util.HashMap;

import unnamed.Action;
import unnamed.ImageCache;
import unnamed.ImageRequest;
import unnamed.Objects2;

public final class PosterCallback implements ImageRequest.Listener {
    public final String posterUrl;
    public final VodCardViewHolder holder;
    public final String title;
    public final boolean textOnly;
    public final boolean titleOnly;
    public final Action subtitleSource;
    public final String requestedUrl;

    public PosterCallback(String posterUrl, VodCardViewHolder holder, String title, boolean textOnly, boolean titleOnly, Action subtitleSource, String requestedUrl) {
        this.posterUrl = posterUrl;
        this.holder = holder;
        this.title = title;
        this.textOnly = textOnly;
        this.titleOnly = titleOnly;
        this.subtitleSource = subtitleSource;
        this.requestedUrl = requestedUrl;
    }

    @Override
    public final void onError() {
        String url = this.posterUrl;
        ImageCache.forget(url);
        VodCardViewHolder vodCardViewHolder = this.holder;
        // The holder may have been rebound to another item since the request began. Only a
        // matching posterUrl means this failure still belongs to what the holder displays.
        if (Objects2.equal(vodCardViewHolder.posterUrl, url)) {
            vodCardViewHolder.posterUrl = null;
            vodCardViewHolder.poster.setVisibility(View.GONE);
            vodCardViewHolder.bindTitles(true, this.title, this.textOnly, this.titleOnly, this.subtitleSource);
        }
    }

    @Override
    public final void onSuccess() {
        HashMap<String, Integer> counts = ImageCache.counts;
        // When no counts are held, the key lookup is skipped.
        if (!counts.isEmpty()) {
            String key = ImageCache.keyFor(this.requestedUrl);
            if (key != null) {
                counts.remove(key);
            }
        }
    }
}
