/*
 * Action whose invoke runs one of five jobs chosen by kind, each applying the int argument to the
 * target object. Kind 0 compacts a disk-cache shard under its stripe lock. Kind 1 looks up a
 * channel by number and posts a callback on the main handler. Kind 2 sends a UPnP SetVolume to a
 * cast renderer. Kind 3 sets the main activity's selected option and focuses a view. Any other
 * kind stores a radio channel's gain and applies it to the active players. The two-argument
 * constructor fixes kind 1; the three-argument one takes (argument, kind, target).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import np.NPFog;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.integration.cast.CastClient;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

public final class TaskRunnable8 implements Action {

    /**
     * Selects the branch in invoke. Values other than 0 to 3 fall to the gain branch, so the
     * target must be a Channel there or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Read per kind as a shard index, a channel number, a volume, an option position, or a gain in
     * decibels.
     */
    public final int argument;

    public TaskRunnable8(int i, ChannelNumberOverlay channelPlaybackContext) {
        this.kind = 1;
        this.argument = i;
        this.target = channelPlaybackContext;
    }

    public TaskRunnable8(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShardedDiskCache cache = (ShardedDiskCache) this.target;
                int i = this.argument;
                // The stripe lock for this shard stays held across the check, the flush and the
                // compaction, so these steps run as one unit for that stripe. The finally block
                // releases the lock even when compaction throws.
                ReentrantLock reentrantLock = cache.lockStripes.lockFor(i);
                reentrantLock.lock();
                try {
                    if (cache.shouldCompact(i)) {
                        // Pending rewrites are flushed before compaction, and only when the array
                        // is not empty.
                        if (((Object[]) cache.pendingRewrites.get()).length != 0) {
                            cache.flushPendingRewrites(i);
                        }
                        cache.compactShard(i);
                        return UnitObject.instance;
                    }
                    return UnitObject.instance;
                } finally {
                    reentrantLock.unlock();
                }
            case 1:
                int channelNumber = this.argument;
                ChannelNumberOverlay overlay = (ChannelNumberOverlay) this.target;
                Analytics analytics = Analytics.instance;
                analytics.getClass();
                ChannelRepository channelRepository = Analytics.repository;
                Category category = overlay.provider;
                channelRepository.getClass();
                Channel channel = ChannelRepository.findByNumber(channelNumber, true, category);
                // If no channel has this number, nothing is posted.
                if (channel != null) {
                    SynchronizedLazyImpl handlerValue = TaskUtils.mainHandler;
                    Activity activity = overlay.activity;
                    // The delay is -1, so the check below always takes the plain post branch and
                    // the callback runs with no delay.
                    long longValue = Integer.valueOf(-1).longValue();
                    // The callback gets only a weak reference to the activity, which by itself
                    // does not keep the activity reachable. A null activity gives a null
                    // reference.
                    WeakReference weakReference = activity == null ? null : new WeakReference(activity);
                    ActivityGuardedCallback callback = new ActivityGuardedCallback(weakReference, overlay, channel);
                    if (longValue <= 0) {
                        TaskUtils.mainHandler.getValue().post(callback);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(callback, longValue);
                    }
                }
                return UnitObject.instance;
            case 2:
                CastClient.RendererSession session = (CastClient.RendererSession) this.target;
                int volume = this.argument;
                DlnaCast.Device device = session.session.device;
                // Without a device or a rendering control, this returns with no request and no
                // listener notification.
                if (device != null) {
                    UpnpService setVolume = device.renderingControl;
                    if (setVolume != null) {
                        try {
                            // SetVolume is sent with InstanceID 0, the Master channel, and the
                            // volume as a decimal string. For example, argument 35 sends
                            // DesiredVolume "35".
                            KotlinPair[] params = new KotlinPair[3];
                            params[0] = new KotlinPair<>("InstanceID", "0");
                            params[1] = new KotlinPair<>("Channel", "Master");
                            String desiredVolume = String.valueOf(volume);
                            params[2] = new KotlinPair<>("DesiredVolume", desiredVolume);
                            UpnpUtil.invokeAction(setVolume, "SetVolume", MapUtils.mapOf(params));
                        } catch (IOException unused) {
                            SynchronizedLazyImpl errorHandlerValue = TaskUtils.mainHandler;
                        }
                        DlnaCast.notifyListeners();
                        return UnitObject.instance;
                    }
                }
                return UnitObject.instance;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                // The new position is stored before refreshOptions runs. Afterwards, the looked-up
                // view in the options layout gets focus only if it is found.
                mainActivity.selectedPosition = this.argument;
                mainActivity.refreshOptions();
                LinearLayout optionsLayout = mainActivity.optionsLayout;
                View focusTarget = optionsLayout.findViewById(NPFog.d(2137091191));
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }
                return UnitObject.instance;
            default:
                Channel radioChannel = (Channel) this.target;
                int gain = this.argument;
                int[] layoutIds = PlaybackFragment.layoutIds;
                int[] levels = PlayerManager.stateOrdinals;
                Analytics analytics2 = Analytics.instance;
                analytics2.getClass();
                // A gain of 0 removes the stored preference by writing null instead of "0". Other
                // gains are stored as decimal strings under "radio/gain/" plus the channel key, so
                // -6 is stored as "-6".
                if (gain == 0) {
                    SettingsApplier settingsApplier = Analytics.settings;
                    String key = "radio/gain/" + radioChannel.channelKey;
                    settingsApplier.getClass();
                    FileKeyValueStore.setValue(key, null);
                } else {
                    SettingsApplier settingsApplier2 = Analytics.settings;
                    String key = StringConcat.concat("radio/gain/", radioChannel.channelKey);
                    Integer valueOf = gain;
                    settingsApplier2.getClass();
                    SettingsApplier.putPreference(key, valueOf.toString());
                }
                Channel currentChannel = PlayerManager.currentChannel;
                // The gain is applied only when the playing channel has the same key. With no
                // current channel, null is compared and the test fails.
                if (Objects2.areEqual(currentChannel != null ? currentChannel.channelKey : null, radioChannel.channelKey)) {
                    // Convert the gain in decibels to a linear factor.
                    float pow = (float) Math.pow(10.0d, gain / 20.0d);
                    // Both the current and the pending player get the same factor: 20 dB gives
                    // 10.0 and -6 dB gives about 0.50. Each player is skipped if it or its event
                    // collector is null.
                    VideoPlayerController2 primary = PlayerManager.currentPlayer;
                    if (primary != null) {
                        EventCollector primaryStage = primary.eventCollector;
                        if (primaryStage != null) {
                            primaryStage.gain = pow;
                        }
                    }
                    VideoPlayerController2 secondary = PlayerManager.pendingPlayer;
                    if (secondary != null) {
                        EventCollector secondaryStage = secondary.eventCollector;
                        if (secondaryStage != null) {
                            secondaryStage.gain = pow;
                        }
                    }
                }
                // The player state is refreshed whether or not the gain was applied.
                PlayerManager.refreshState();
                return UnitObject.instance;
        }
    }
}
