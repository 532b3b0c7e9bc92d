/*
 * Toggles the channel logo of a quick-switch view around an image load: it is hidden when the
 * request starts and shown once it succeeds.
 */
package unnamed;

import android.view.View;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ChannelInfoSwitchListener implements ImageRequest.Listener {

    public final ChannelInfoQuickSwitchView view;

    public ChannelInfoSwitchListener(ChannelInfoQuickSwitchView channelInfoQuickSwitchView) {
        this.view = channelInfoQuickSwitchView;
    }

    /**
     * views is a lazy value; getValue() yields the holder whose logoView is toggled.
     */
    @Override
    public final void onStart() {
        ((ChannelInfoQuickSwitchView.QuickSwitchViews) this.view.views.getValue()).logoView.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess() {
        ((ChannelInfoQuickSwitchView.QuickSwitchViews) this.view.views.getValue()).logoView.setVisibility(View.VISIBLE);
    }
}
