/*
 * Reacts to VideoPlayerController2 events by updating PlayerManager's static playback state,
 * acting only for the current player or the pending one being preloaded. onReady marks playback as
 * playing and, for a pending player, promotes it over the current one. onFinished either hands
 * over to the pending player or restarts the current channel. onError records new text per channel
 * in a bounded history and may queue a radio cover lookup.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;

import studio.daldefen.ottnavigator.BaseApplication;

public final class PlayerListener implements VideoPlayerController2.Listener {

    @Override
    public final void onReady(VideoPlayerController2 player) {
        // Events from a player that is neither current nor pending are ignored, so a callback from
        // a replaced player changes nothing here.
        if (player == PlayerManager.currentPlayer || player == PlayerManager.pendingPlayer) {
            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
            PlayerManager.lastEventTime = SystemClock.elapsedRealtime();
            PlayerManager.eventSeen = true;
            PlayerManager.channelLoads.remove(player.settings.channelKey);
            VideoPlayerController2 pending = PlayerManager.pendingPlayer;
            PlayerManager.PlaybackState playing = PlayerManager.PlaybackState.PLAYING;
            // A ready pending player takes over: the active token and the old current player are
            // read before the state changes and passed to promotePlayer with the ready time.
            if (player == pending) {
                int[] ordinals = PlayerManager.stateOrdinals;
                int token = PlayerManager.activeToken;
                VideoPlayerController2 current = PlayerManager.currentPlayer;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PlayerManager.state = playing;
                PlayerManager.refreshState();
                PlayerManager.promotePlayer(token, player, elapsedRealtime, current);
            } else {
                PlayerManager.state = playing;
                int[] ordinals = PlayerManager.stateOrdinals;
                // A ready current player only broadcasts the new state, with null in the last
                // argument.
                PlayerManager.broadcastState(PlayerManager.activeToken, SystemClock.elapsedRealtime(), player, null);
                PlayerManager.refreshState();
            }
            Channel channel = player.settings;
            SynchronizedLazy handler = TaskUtils.mainHandler;
            TaskUtils.schedule2(new DeferredTask4(1, channel));
        }
    }

    @Override
    public final void onFinished(VideoPlayerController2 player) {
        if (player == PlayerManager.currentPlayer || player == PlayerManager.pendingPlayer) {
            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
            VideoPlayerController2 pending = PlayerManager.pendingPlayer;
            // With no pending player, or when the finished player is itself the pending one,
            // playback is stopped and restarted on PlayerManager.currentChannel, or on the
            // finished player's channel if none is set.
            if (player != PlayerManager.currentPlayer || pending == null) {
                int[] ordinals = PlayerManager.stateOrdinals;
                PlayerManager.stopPlayback();
                Channel currentChannel = PlayerManager.currentChannel;
                Channel channel = currentChannel == null ? player.settings : currentChannel;
                PlayerManager.startPlayback(PlayerManager.activeToken, channel);
                return;
            }
            // Hand playback over to the preloaded player.
            player.release();
            PlayerManager.currentPlayer = pending;
            PlayerManager.pendingPlayer = null;
            int[] ordinals = PlayerManager.stateOrdinals;
            pending.setVolume(PlayerManager.getVolume());
            // A pending player that is already ready gets onReady replayed; it is now current and
            // no longer pending, so that call takes the broadcast path.
            if (pending.ready) {
                onReady(pending);
            }
        }
    }

    @Override
    public final void onError(VideoPlayerController2 player, String text) {
        if (player == PlayerManager.currentPlayer || player == PlayerManager.pendingPlayer) {
            String channelKey = player.settings.channelKey;
            Channel currentChannel = PlayerManager.currentChannel;
            // Only errors for the channel currently selected are recorded, and text equal to the
            // last recorded lastUrl is dropped; the same text later serves as the entry text and
            // the cover query.
            if (Objects2.areEqual(channelKey, currentChannel != null ? currentChannel.channelKey : null) && !text.equals(PlayerManager.lastUrl)) {
                PlayerManager.lastUrl = text;
                LinkedHashMap history = PlayerManager.trackHistory;
                String key = player.settings.channelKey;
                kotlin.collections.ArrayDeque<PlayerManager.TrackEntry> deque = PlayerManager.trackHistory.get(key);
                // Each channel key gets its history deque on first use.
                if (deque == null) {
                    deque = new kotlin.collections.ArrayDeque<>();
                    history.put(key, deque);
                }
                Object last = deque.lastOrNull();
                PlayerManager.TrackEntry lastEntry = (PlayerManager.TrackEntry) last;
                // An entry is added only if its text differs from the deque's last entry; it is
                // stamped with the current wall-clock time plus TaskUtils.retryDelay, and the
                // deque is trimmed from the front to its newest 20 entries.
                if (!Objects2.areEqual(lastEntry != null ? lastEntry.text : null, text)) {
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    long time = System.currentTimeMillis() + TaskUtils.retryDelay;
                    deque.addLast(new PlayerManager.TrackEntry(text, time));
                    while (deque.size() > 20) {
                        deque.removeFirst();
                    }
                }
                // Keep at most 30 channels in the history.
                while (true) {
                    LinkedHashMap<String, kotlin.collections.ArrayDeque<PlayerManager.TrackEntry>> trackHistory = PlayerManager.trackHistory;
                    if (trackHistory.size() <= 30) {
                        break;
                    }
                    // LinkedHashMap iterates in insertion order, so removing the first key evicts
                    // the earliest-inserted channel; e.g. adding a 31st channel drops the first
                    // one added.
                    trackHistory.remove(kotlin.collections.CollectionsKt.first((Iterable) trackHistory.keySet()));
                }
                BaseApplication app = BaseApplication.instance;
                // A cover lookup is queued only while the app is active, radio covers are enabled,
                // the text yields a cache key, and no bitmap is cached under that key yet.
                if (app.isActive() && Prefs.radioCovers.isEnabled()) {
                    String coverKey = TrackKeys.toCacheKey(text);
                    if (coverKey != null && RadioCoverCache.bitmapCache.get(coverKey) == null) {
                        RadioCoverCache.pendingQuery = text;
                        // The draining flag means only the first request schedules a
                        // DeferredValueTask; later requests just overwrite pendingQuery while
                        // draining stays true, so the newest text is the one left waiting.
                        if (!RadioCoverCache.draining) {
                            RadioCoverCache.draining = true;
                            SynchronizedLazy handler = TaskUtils.mainHandler;
                            TaskUtils.schedule2(new DeferredValueTask(24));
                        }
                    }
                }
                int[] ordinals = PlayerManager.stateOrdinals;
                // Runs after any new entry and cover request have been recorded.
                PlayerManager.refreshState();
            }
        }
    }
}
