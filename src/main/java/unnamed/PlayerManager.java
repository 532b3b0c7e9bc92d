package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The radio player: one channel's audio at a time. A channel switch builds the next player beside
 * the one that plays (pendingPlayer, silent) and fades over once it is ready. activeToken names the
 * current start: work of an older start that comes back late is dropped. trackHistory keeps, per
 * channel key, the stream titles that were announced.
 */
public final class PlayerManager {
    public enum PlaybackState { STOPPED, LOADING, PLAYING, ERROR }

    /** A stream title and the time it was announced. */
    public static final class TrackEntry {
        public final String text;
        public final long time;

        public TrackEntry(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    /** Starts of one channel in a row that gave no sound; beyond this the channel is given up. */
    public static final int MAX_ATTEMPTS = 5;
    /** Length of the fade between two players, and of the fade-in of a new one. */
    public static final long FADE_MS = 1000L;
    public static final int[] stateOrdinals = new int[PlaybackState.values().length];
    public static final PlayerListener playerListener = new PlayerListener();
    public static final LinkedHashMap<String, kotlin.collections.ArrayDeque<TrackEntry>> trackHistory = new LinkedHashMap<>();
    /** Channel key to the starts made since it last played. */
    public static final HashMap<String, Integer> channelLoads = new HashMap<>();
    /** Told after each change of state, player or title. */
    public static final CopyOnWriteArrayList<Runnable> stateListeners = new CopyOnWriteArrayList<>();
    public static volatile PlaybackState state = PlaybackState.STOPPED;
    public static VideoPlayerController2 currentPlayer;
    public static VideoPlayerController2 pendingPlayer;
    public static Channel currentChannel;
    public static int activeToken;
    public static long lastEventTime;
    public static boolean eventSeen;
    /** The stream title that plays now. */
    public static String lastUrl;
    /** The cover found for that title. */
    public static Bitmap coverBitmap;
    /** When the sleep timer stops the radio (the app's clock, as sleepTimerLabel reads it); 0 when off. */
    public static long sleepAt;
    private static final Runnable sleepStop = () -> {
        sleepAt = 0L;
        MediaKeyHandler.pause();
    };

    private PlayerManager() {
    }

    /** The playing volume, the stored percentage ("121") as 0 to 1. */
    public static float getVolume() {
        return SettingsApplier.getIntPreference("121", 100) / 100.0F;
    }

    /** The channel's stored gain in decibels ("radio/gain/" + key), 0 when none is set. */
    public static int getGainDb(Channel channel) {
        return SettingsApplier.getIntPreference("radio/gain/" + channel.channelKey, 0);
    }

    /**
     * Looks the channel's stream up off the main thread; StartRunnable then builds its player. A
     * channel other than the current one is a new start: it takes a new token, so the work still
     * under way for the old channel is dropped, and its own count of attempts.
     */
    public static void startPlayback(int token, Channel channel) {
        if (token != activeToken) {
            return;
        }
        Channel previous = currentChannel;
        if (previous == null || !channel.channelKey.equals(previous.channelKey)) {
            activeToken++;
            token = activeToken;
            channelLoads.remove(channel.channelKey);
        }
        currentChannel = channel;
        Integer done = channelLoads.get(channel.channelKey);
        int attempts = (done == null ? 0 : done) + 1;
        if (attempts > MAX_ATTEMPTS) {
            channelLoads.remove(channel.channelKey);
            stopPlayback();
            state = PlaybackState.ERROR;
            refreshState();
            return;
        }
        channelLoads.put(channel.channelKey, attempts);
        if (currentPlayer == null) {
            state = PlaybackState.LOADING;
        }
        refreshState();
        AppServices.dispatch(AppServices.instance, new ActionCallable(token, 0, channel, currentPlayer));
    }

    /** Releases both players and reports the radio stopped; the channel and the token stay. */
    public static void stopPlayback() {
        VideoPlayerController2 current = currentPlayer;
        VideoPlayerController2 pending = pendingPlayer;
        currentPlayer = null;
        pendingPlayer = null;
        state = PlaybackState.STOPPED;
        if (current != null) {
            current.release();
        }
        if (pending != null) {
            pending.release();
        }
        refreshState();
    }

    /** The ready pending player becomes the current one and the old one fades out under it. */
    public static void promotePlayer(int token, VideoPlayerController2 player, long startTime, VideoPlayerController2 previous) {
        if (pendingPlayer == player) {
            pendingPlayer = null;
        }
        currentPlayer = player;
        broadcastState(token, startTime, player, previous);
    }

    /**
     * One step of the fade that began at startTime: player rises to the volume, previous (if any)
     * falls to silence and is released at the end. Steps repeat every 50 ms while the token holds.
     */
    public static void broadcastState(int token, long startTime, VideoPlayerController2 player, VideoPlayerController2 previous) {
        float progress = Math.min(1.0F, (SystemClock.elapsedRealtime() - startTime) / (float) FADE_MS);
        boolean current = token == activeToken && player == currentPlayer && !player.released;
        float volume = getVolume();
        if (current) {
            player.setVolume(volume * progress);
        }
        if (previous != null && !previous.released) {
            previous.setVolume(volume * (1.0F - progress));
        }
        if (progress < 1.0F && current) {
            TaskUtils.mainHandler.getValue().postDelayed(() -> broadcastState(token, startTime, player, previous), 50L);
            return;
        }
        if (previous != null && previous != currentPlayer && previous != pendingPlayer) {
            previous.release();
        }
    }

    /** Sets the sleep timer to stop the radio in the given minutes; 0 turns it off. */
    public static void setSleepTimer(int minutes) {
        Handler handler = TaskUtils.mainHandler.getValue();
        handler.removeCallbacks(sleepStop);
        sleepAt = minutes > 0 ? System.currentTimeMillis() + TaskUtils.retryDelay + minutes * 60_000L : 0L;
        if (minutes > 0) {
            handler.postDelayed(sleepStop, minutes * 60_000L);
        }
        refreshState();
    }

    /** The play/pause control: pauses the station while it plays or loads, else plays it again. */
    public static void togglePlayback(Activity activity) {
        Channel channel = currentChannel;
        if (channel != null) {
            MediaKeyHandler.togglePlayPause(channel);
        }
    }

    /** Tells the listeners that state, player or title changed. */
    public static void refreshState() {
        for (Runnable listener : stateListeners) {
            listener.run();
        }
    }
}
