/*
 * Deferred action that stores a request code against a channel in the shared repository, then
 * opens the channel menu with the stored activity and callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ShowInterstitialAction implements Action {

    public final Channel session;
    public final int requestCode;
    public final Activity activity;
    public final Action onDismiss;
    public final Function1 onShown;
    public final Function1 onFailed;

    public ShowInterstitialAction(int requestCode, Channel session, Action onDismiss, Function1 onShown, Function1 onFailed, Activity activity) {
        this.session = session;
        this.requestCode = requestCode;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onShown = onShown;
        this.onFailed = onFailed;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = Analytics.repository;
        // The code is stored before the menu opens, and this is redone on every invoke. The action
        // always returns the unit object, not a result.
        channelRepository.setChannelNumber(this.requestCode, this.session);
        ChannelMenu.showChannelMenu(this.session, this.activity, this.onDismiss, this.onShown, this.onFailed);
        return UnitObject.instance;
    }
}
