/*
 * Image-load listener for a channel logo read from a file. On failure it always clears the
 * channel's cachedSource, then shows the badge fallback only if the view's requestKey still
 * matches this request.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import unnamed.ImageRequest;

public final class PictureLoadCallback implements ImageRequest.Listener {
    public final Channel channel;
    public final ChannelIconView view;
    public final int requestKey;

    public PictureLoadCallback(int requestKey, Channel channel, ChannelIconView view) {
        this.channel = channel;
        this.view = view;
        this.requestKey = requestKey;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {
        channel.cachedSource = null;
        // Only fall back if the view still shows the request this callback belongs to
        if (view.requestKey == requestKey) {
            view.showCategoryDrawable(channel);
        }
    }
}
