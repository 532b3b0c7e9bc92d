/*
 * Combines several small callbacks in one class: kind chooses the branch in apply and invoke,
 * while execute ignores it and calls produce on the target. The casts throw ClassCastException if
 * the target's type does not match the chosen branch.
 */
package unnamed;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public final class TaggedCallback
        implements Mapper,
        ListenerSet2.Action,
        Callbacks.Consumer,
        TaskRunner5.Task2 {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object ins) {
        this.kind = kind;
        target = ins;
    }

    @Override
    public final Object apply(Object helper) {
        // Kind 0 uses the AppLovinNativeAdImpl helper; every other kind uses the ad.b helper.
        switch (kind) {
            case 0:
                return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) target, (com.applovin.impl.n5) helper);

            default:
                return com.applovin.impl.sdk.ad.b.G((com.applovin.impl.sdk.ad.b) target, (com.applovin.impl.n5) helper);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 seeks the listener to the target's current window; every other kind reports the
        // commands available in the target state.
        switch (kind) {
            case 1:
                SeekRequest event = (SeekRequestImpl) target;
                ((PlaybackHost.DeprecatedListener) obj).seekTo(event.currentWindowIndex(), 3);
                break;

            default:
                PlaybackState state2 = (PlaybackState) target;
                var available = CommandsHelper.getAvailableCommands(state2);
                ((PlaybackHost.DeprecatedListener) obj).onCommandsChanged(available);
                break;
        }
    }

    @Override
    public final Object execute() {
        return ((Producer) target).produce();
    }

}
