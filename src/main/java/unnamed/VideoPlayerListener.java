/*
 * Forwards a player's events to its controller's listener. Every handler first checks the
 * controller's released flag, so events that come after release do nothing. Readiness is reported
 * only once, through the ready flag. The end of playback and each error both go to onFinished, and
 * errors are also counted. Stream titles, from the audio format's tags or from in-stream metadata,
 * go through announce, which passes each trimmed, non-blank title to the listener's onError.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

/**
 * Turns a radio player's events into its controller's calls: ready once, the stream title each
 * time the station announces one (in the stream or in the audio format), finished at the end or
 * on an error.
 */
public final class VideoPlayerListener implements Player.Listener {
    public final VideoPlayerController2 controller;

    public VideoPlayerListener(VideoPlayerController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        VideoPlayerController2 controller = this.controller;
        if (controller.released) {
            return;
        }
        // STATE_READY can come again, for example after buffering, and the ready flag keeps
        // onReady to the first time.
        if (playbackState == Player.STATE_READY && !controller.ready) {
            controller.ready = true;
            controller.listener.onReady(controller);
        } else if (playbackState == Player.STATE_ENDED) {
            controller.listener.onFinished(controller);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        VideoPlayerController2 controller = this.controller;
        if (controller.released) {
            return;
        }
        // The count rises before onFinished runs, so the listener already sees this error in
        // errorCount.
        controller.errorCount++;
        controller.listener.onFinished(controller);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        if (this.controller.released) {
            return;
        }
        // A track change can bring an audio format that carries a title, so the format is checked
        // as well as metadata.
        Format format = this.controller.findAudioFormat();
        IcyInfo info = format != null ? VideoPlayerController2.findTagInfo(format) : null;
        if (info != null) {
            announce(info);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (this.controller.released) {
            return;
        }
        // One Metadata may hold several entries. Each IcyInfo among them is announced in order,
        // and other entries are ignored.
        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof IcyInfo) {
                announce((IcyInfo) metadata.get(i));
            }
        }
    }

    private void announce(IcyInfo info) {
        // A null title becomes empty, so null and all-blank titles such as "  " are both dropped.
        String title = info.title != null ? info.title.trim() : "";
        if (!title.isEmpty()) {
            this.controller.listener.onError(this.controller, title);
        }
    }
}
