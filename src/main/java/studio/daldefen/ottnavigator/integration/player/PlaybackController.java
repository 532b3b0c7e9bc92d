/*
 * Process-wide static state for the one player allowed to keep playing in the background: current
 * player, mute and pause flags, the audio focus request and a becoming-noisy receiver. start
 * registers a player, unless background playback is disabled or a cast session is active, then
 * requests focus, registers the receiver and starts BackgroundAudioService. stop undoes those
 * steps, but only for the current player. Focus loss, noisy events and media commands go through
 * duck, resume and skip, and changes are followed by notifyStateListener so the service
 * republishes.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import androidx.media.AudioAttributesCompat;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.AudioFocusHelper;
import unnamed.DeviceProfileProvider;
import unnamed.FocusLock;
import unnamed.LambdaAdapter;
import unnamed.Prefs;

public final class PlaybackController {

    /**
     * The contract each player implements; by default a player is seekable once prepared, not
     * background-allowed, and skips and focus callbacks do nothing.
     */
    public interface PlayerControl {
        boolean isActive();

        @Nullable
        TrackInfo getInfo();

        default boolean isSeekable() {
            return isPrepared();
        }

        boolean isPlaying();

        boolean isPrepared();

        /**
         * A background-allowed player may start even when canPlayInBackground is false, and duck
         * pauses it instead of muting it.
         */
        default boolean isBackgroundAllowed() {
            return false;
        }

        void pause();

        void play();

        void close();

        /**
         * setVolume calls this on every volume change, both to 0 and back to 1.
         */
        default void onFocusRegained() {
        }

        default void skipTrack(boolean next) {
        }
    }

    @Nullable
    public static volatile PlayerControl currentPlayer;

    /**
     * Makes isScreenOff report true; set by ActivityAudioBinder, cleared by start, stop and
     * ActivityAudioBinder.releaseGate.
     */
    public static volatile boolean manualPause;

    /**
     * True while the player runs at volume 0 instead of being paused; the service reports such a
     * player as paused.
     */
    public static volatile boolean ducked;

    /**
     * Only 0 or 1 is ever written here; a change triggers the player's onFocusRegained.
     */
    public static volatile float volume = 1f;

    /**
     * Set true only when a transient-loss duck paused a playing player; a focus gain then restarts
     * it, and user pauses clear it.
     */
    public static boolean pausedByFocusLoss;

    @Nullable
    public static AudioFocusHelper focusRequest;

    public static final FocusLock focusLock = new FocusLock();

    @Nullable
    public static LambdaAdapter stateListener;

    /**
     * Prevents registering the receiver twice or unregistering it when it was never registered.
     */
    public static boolean noisyReceiverRegistered;

    public static final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent != null ? intent.getAction() : null)) {
                PlayerControl player = currentPlayer;
                if (player == null) return;

                // A prepared player without background permission is left alone while the screen
                // is on. Otherwise duck runs with false, so a paused player is not auto-resumed on
                // a focus gain.
                if (!player.isPrepared() || player.isBackgroundAllowed() || isScreenOff()) {
                    duck(player, false);
                    notifyStateListener();
                }
            }
        }
    };

    // a forced background state counts as the screen being off
    public static boolean isScreenOff() {
        if (manualPause) return true;
        PowerManager powerManager = null;
        Object pm = BaseApplication.instance.getSystemService(Context.POWER_SERVICE);
        if (pm instanceof PowerManager) {
            powerManager = (PowerManager) pm;
        }
        // Reports false when no PowerManager is available.
        return powerManager != null && !powerManager.isInteractive();
    }

    /**
     * For example, duck sets 0 and triggers the callback, resume sets 1 and triggers it, and a
     * second set to 1 does nothing.
     */
    public static void setVolume(float value, @NonNull PlayerControl player) {
        if (volume != value) {
            volume = value;
            player.onFocusRegained();
        }
    }

    public static void start(@NonNull Activity activity, @NonNull PlayerControl player) {
        // stop only acts if this player is already current, so a rejected new player leaves the
        // existing one untouched.
        if (!canPlayInBackground() && !player.isBackgroundAllowed()) {
            stop(player);
            return;
        }

        if (CastManager.isSessionActive()) {
            stop(player);
            return;
        }

        boolean isNewPlayer = currentPlayer != player;
        currentPlayer = player;
        manualPause = false;
        // A restart of the same player keeps a pending focus-loss resume; only a new player resets
        // it.
        if (isNewPlayer) {
            pausedByFocusLoss = false;
        }

        requestAudioFocus(activity);

        if (!noisyReceiverRegistered) {
            try {
                Context context = activity.getApplicationContext();
                ContextCompat.registerReceiver(context, noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"), null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
                noisyReceiverRegistered = true;
            } catch (Exception ignore) {
            }
        }

        // A running service already has the state listener; otherwise starting the service
        // installs the listener in its onCreate.
        if (BackgroundAudioService.serviceRunning) {
            notifyStateListener();
        } else {
            try {
                activity.startForegroundService(new Intent(activity, BackgroundAudioService.class));
            } catch (Exception ignore) {
            }
        }
        notifyStateListener();
    }

    public static void stop(@NonNull PlayerControl player) {
        // A stop from a player that has since been replaced is ignored, so it cannot tear down the
        // newer player's state.
        if (currentPlayer != player) return;
        currentPlayer = null;
        manualPause = false;
        pausedByFocusLoss = false;

        // currentPlayer is already null, so the player is passed explicitly to get its volume
        // restored to 1.
        setVolume(1f, player);
        ducked = false;

        if (focusRequest != null) {
            AudioFocusHelper helper = focusRequest;
            // Cleared before abandoning, so even if that call fails, the next requestAudioFocus
            // builds a fresh request.
            focusRequest = null;
            try {
                Object objAudioService = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE);
                AudioManager audioManager = null;
                if (objAudioService instanceof AudioManager) {
                    audioManager = (AudioManager) objAudioService;
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocusRequest(helper.focusRequest);
                }
            } catch (Exception ignore) {
            }
        }

        if (noisyReceiverRegistered) {
            noisyReceiverRegistered = false;
            try {
                BaseApplication.instance.unregisterReceiver(noisyReceiver);
            } catch (Exception ignore) {
            }
        }

        notifyStateListener();
    }

    /**
     * Reuses the single request object. Only a granted result unmutes the current player; a failed
     * or delayed result leaves the state as it was.
     */
    public static void requestAudioFocus(@NonNull ContextWrapper ctx) {
        Object objAudioService = ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        AudioManager audioManager = null;
        if (objAudioService instanceof AudioManager) {
            audioManager = (AudioManager) objAudioService;
        }
        if (audioManager == null) return;

        if (focusRequest == null) {
            AudioAttributesCompat attributes = new AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusHelper(new Handler(Looper.getMainLooper()), attributes);
        }

        try {
            int request = audioManager.requestAudioFocus(focusRequest.focusRequest);
            if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                PlayerControl player = currentPlayer;
                if (player != null) {
                    setVolume(1f, player);
                    ducked = false;
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A prepared player without background permission is muted and keeps running; any other player
     * is paused. isPause is recorded only if the player was actually playing.
     */
    public static void duck(@NonNull PlayerControl player, boolean isPause) {
        if (player.isPrepared() && !player.isBackgroundAllowed()) {
            setVolume(0f, player);
            ducked = true;
        } else {
            if (player.isPlaying()) {
                player.pause();
                pausedByFocusLoss = isPause;
            }
        }
    }

    public static void resume() {
        PlayerControl player = currentPlayer;
        if (player == null) return;

        // A ducked player gets focus back and full volume before the play check below.
        if (ducked) {
            requestAudioFocus(BaseApplication.instance);
            setVolume(1f, player);
            ducked = false;
        }

        pausedByFocusLoss = false;
        if (!player.isPlaying()) {
            // Focus is requested again before play, so a player paused by a permanent loss takes
            // focus back.
            requestAudioFocus(BaseApplication.instance);
            player.play();
        }
        notifyStateListener();
    }

    public static void skip(boolean forward) {
        PlayerControl player = currentPlayer;
        // A player that is not seekable ignores the skip, and then no notification is sent.
        if (player != null && player.isSeekable()) {
            player.skipTrack(forward);
            notifyStateListener();
        }
    }

    public static void notifyStateListener() {
        if (stateListener != null) {
            stateListener.invoke();
        }
    }

    public static boolean canPlayInBackground() {
        // A restricted device profile always blocks background playback; otherwise it needs a
        // supported build and the preference, which defaults to true.
        if (DeviceProfileProvider.current().restricted) return false;
        return BaseApplication.instance.isSupported() && Prefs.BACKGROUND_AUDIO.getBoolean(true);
    }

    /**
     * What the service shows for a track; placeholder true makes BackgroundAudioService.buildInfo
     * replace it with a title taken from the build id.
     */
    public static final class TrackInfo {
        public final String title;
        public final String artist;
        public final boolean placeholder;
        @Nullable
        public final Bitmap artwork;

        public TrackInfo(String title, @Nullable String artist, boolean placeholder, @Nullable Bitmap artwork) {
            this.title = title;
            this.artist = artist;
            this.placeholder = placeholder;
            this.artwork = artwork;
        }
    }
}
