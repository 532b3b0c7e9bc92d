/*
 * Performs the deferred start of the picture-in-picture window for one channel. It attaches an
 * engine, records the channel weakly in the controller and in a global, logs a start event,
 * installs the codec fallback callback, and stores the channel key under the preference that hide
 * clears.
 */
package unnamed;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.AppGlobals;

public final class PipStartRunnable implements Runnable {
    public final PipController pip;
    public final Channel channel;

    public PipStartRunnable(Channel channel, PipController pip) {
        this.pip = pip;
        this.channel = channel;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        PipController pip = this.pip;
        Channel channel = this.channel;
        try {
            PipController.attachPlayer(pip);
            StateHolder.resetState();
            pip.channelRef = new WeakReference<>(channel);
            AppGlobals.weakCache = new WeakReference<>(channel);
            EventTracker.track(EventCategory.of(0), EventKind.of(3), "start");
            ContentBinding player = pip.player;
            if (player != null) {
                player.setCallback(new CodecFallbackCallback(channel, pip));
            }
            SettingsApplier.putPreference("136", channel.channelKey);
        } catch (Exception ex) {
            TaskUtils.logError(ex, null);
        }
    }
}
