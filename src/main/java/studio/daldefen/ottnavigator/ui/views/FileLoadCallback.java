package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import unnamed.ImageRequest;

/**
 * Listener for logo requests that load from a uri. Success needs no action, and
 * channel.cachedSource is never cleared here.
 */
public final class FileLoadCallback implements ImageRequest.Listener {
    public final ChannelIconView view;
    public final int requestKey;
    public final Channel channel;

    public FileLoadCallback(int requestKey, Channel channel, ChannelIconView view) {
        this.view = view;
        this.requestKey = requestKey;
        this.channel = channel;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {
        // Only fall back if the view still shows the request this callback belongs to
        if (view.requestKey == requestKey) {
            view.showCategoryDrawable(channel);
        }
    }
}
