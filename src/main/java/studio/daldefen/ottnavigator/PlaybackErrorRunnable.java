/*
 * Handles a playback error on the main thread with one of three outcomes: reload the same source
 * with a guessed container format, switch to another source, or show an error message and schedule
 * a delayed retry. The guess comes from the exception: a parser error mentioning EXTM3U gives
 * "ts", and an unrecognized-format error whose message matches either of two markers gives "hls".
 * After a format reload, saved progress above 30 seconds is restored by posting a seek task. Any
 * exception inside is logged.
 */
package studio.daldefen.ottnavigator;

import com.google.android.exoplayer2.source.MediaSource;

import android.os.Handler;
import android.view.View;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.CollectionsUtil;
import unnamed.CollectionsHelper;
import unnamed.ListUtils;
import unnamed.Objects2;
import com.google.android.exoplayer2.ParserException;
import unnamed.PlayerLauncher;
import unnamed.PrefixStrings;
import unnamed.ProgressStore;
import unnamed.StringDecoder14;
import unnamed.StringUtils;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.KotlinPair;
import unnamed.VideoSourceUtils;
import unnamed.VodItem;

public final class PlaybackErrorRunnable implements Runnable {
    public final WeakReference viewRef;
    public final Exception error;
    public final VodPlayer player;
    /**
     * Playback position handed to tryNextSource when switching to another source.
     */
    public final long position;

    public PlaybackErrorRunnable(WeakReference weakReference, Exception exc, VodPlayer vodPlayer, long j) {
        this.viewRef = weakReference;
        this.error = exc;
        this.player = vodPlayer;
        this.position = j;
    }

    @Override
    public final void run() {
        String str;
        // Zero means a format guess was made and a reload with it is attempted; one means falling
        // back to another source or to the error message.
        int i = 0;
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            Throwable exc = this.error;
            VodPlayer vodPlayer = this.player;
            // Guess a container format to retry with from the error; "?" means no guess
            String str2 = "?";
            // The outer branch catches only a ParserException whose message contains EXTM3U; every
            // other exception goes to the nested checks.
            if (!(exc instanceof ParserException) || (str = exc.getMessage()) == null || !StringUtils.contains(str, "EXTM3U", false)) {
                if (exc instanceof com.google.android.exoplayer2.source.UnrecognizedInputFormatException) {
                    Semaphore playbackLock = PlayerLauncher.playbackLock;
                    String message = exc.getMessage();
                    // A null message, or one matching neither marker, gives no guess; the first
                    // marker is compared ignoring case and the second with case.
                    if (message == null || (!StringUtils.contains(message, StringDecoder14.decodeString(4), true) && !StringUtils.contains(message, PrefixStrings.prefix(2), false))) {
                        i = 1;
                    } else {
                        str2 = "hls";
                    }
                } else {
                    i = 1;
                }
            } else {
                str2 = "ts";
            }
            // Built on every path: it is invoked directly for a format reload, or wrapped in a
            // delayed retry after the error message.
            PlayerSetupAction setupAction = new PlayerSetupAction(vodPlayer, str2);
            if (i == 0) {
                // Count retries for the same source; the second one gives up on the format switch
                KotlinPair<String, Integer> marker = vodPlayer.resumeMarker;
                String markerUrl = marker != null ? marker.first : null;
                // Counting happens only when the marker already names the current url; e.g. a
                // stored count of 1 becomes 2, which abandons the format guess.
                if (Objects2.equal(markerUrl, vodPlayer.state.url)) {
                    String url = vodPlayer.state.url;
                    KotlinPair<String, Integer> marker2 = vodPlayer.resumeMarker;
                    // A missing marker counts as zero attempts.
                    Integer attempts = (marker2 != null ? ((Number) marker2.second).intValue() : 0) + 1;
                    vodPlayer.resumeMarker = new KotlinPair<>(url, attempts);
                    if (attempts.intValue() == 2) {
                        i = 1;
                    }
                }
            }
            if (i != 0) {
                VideoSourceUtils.SourceEntry mediaSource = vodPlayer.state.selectedTrack;
                // A true result means another source took over, so no message is shown.
                if (mediaSource != null && VodPlayer.tryNextSource(vodPlayer, mediaSource.url, this.position)) {
                    return;
                }
            }
            if (i != 0) {
                // The message starts with the external-player notice, followed by the error
                // message, and, for an HTTP response-code error that carries a response message,
                // that message too.
                ArrayList list = ListUtils.arrayListOf(new String[]{BaseApplication.instance.getString(R.string.error_this_video_requires_external_player)});
                if (exc instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException && ((com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) exc).responseMessage != null) {
                    CollectionsUtil.addAllTo(list, ArrayUtils.asList(new String[]{String.valueOf(exc.getMessage()), String.valueOf(((com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) exc).responseMessage)}));
                } else {
                    list.add(String.valueOf(exc.getMessage()));
                }
                UiUtils.showMessage(UiUtils.INSTANCE, vodPlayer.activity, CollectionsHelper.joinToString(list, "\n", null, null, null, 62));
                // At most three delayed retries; this code only increments the retry count, so later
                // failures show the controls.
                if (++vodPlayer.trackChangeCount <= 3) {
                    // 2.0 × 1000 gives a 2000 ms wait before the retry.
                    long delay = (long) (Integer.valueOf(2).doubleValue() * 1000.0);
                    DelayedSetupRunnable retry = new DelayedSetupRunnable(vodPlayer, setupAction);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(retry);
                        return;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(retry, delay);
                    return;
                }
                // Past the third retry, the controls are shown instead, using the root view's
                // touch mode.
                MainActivity2.showPanel(vodPlayer.controller, vodPlayer.views.root.isInTouchMode(), 0);
                return;
            }
            // Reloads the current source with the guessed format and starts playback.
            setupAction.invoke();
            VodItem item = vodPlayer.state.item;
            if (item != null) {
                int savedSeconds = ProgressStore.INSTANCE.getSavedSeconds(item);
                // Progress of 30 seconds or less is not restored; e.g. 95 saved seconds becomes a
                // resume point of 94 000 ms.
                if (savedSeconds > 30) {
                    // lastLoadTime is set ahead of the current time by the retry delay.
                    vodPlayer.lastLoadTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                    vodPlayer.savedPosition = (savedSeconds - 1) * 1000L;
                    // A delay of -1 is not positive, so the seek task is posted to run as soon as
                    // possible.
                    long delay = Integer.valueOf(-1).longValue();
                    ProgressUpdateRunnable seek = new ProgressUpdateRunnable(vodPlayer, savedSeconds);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(seek);
                        return;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(seek, delay);
                }
            }
        } catch (Exception exc2) {
            TaskUtils.logError(exc2, null);
        }
    }
}
