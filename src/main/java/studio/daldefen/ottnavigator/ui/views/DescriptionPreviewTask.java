/*
 * Starts a video preview in a ShowDescriptionView on the main thread, where startPreview posts it.
 * run first checks that the view is still referenced and attached, and that the request id still
 * matches the view's updateCounter, so work queued before a newer update or a soft reset does
 * nothing. It then builds the view's preview player on first use and wires it to the preview
 * surface and a DescriptionPreviewCallback. Finally it plays the given URL for the channel and
 * show. Any exception is logged instead of thrown.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

import unnamed.Channel;
import unnamed.ContentBinding;
import unnamed.PlayerSupport;
import unnamed.Prefs;
import unnamed.ProgramEntry;
import unnamed.StreamPlaybackView;
import unnamed.SurfaceVideoPlayer;
import unnamed.TaskUtils;
import unnamed.MediaPlayerBinding;
import unnamed.VlcPlayerEngine;

public final class DescriptionPreviewTask implements Runnable {
    /**
     * Weak so a pending task does not keep a detached view alive; a cleared reference ends run
     * early.
     */
    public final WeakReference viewRef;
    /**
     * Update id captured when the preview was requested; null skips the staleness check.
     */
    public final Integer requestId;
    public final ShowDescriptionView view;
    public final String url;
    public final Channel channel;
    public final ProgramEntry show;

    public DescriptionPreviewTask(WeakReference weakReference, Integer num, ShowDescriptionView showDescriptionView, String str, Channel k, ProgramEntry so) {
        this.viewRef = weakReference;
        this.requestId = num;
        this.view = showDescriptionView;
        this.url = str;
        this.channel = k;
        this.show = so;
    }

    /**
     * After setup the steps run in a fixed order: clear the counter text, hide the surface with
     * alpha 0, stop any current playback, prepare audio only for an unmuted player, then play.
     */
    @Override
    public final void run() {
        try {
            View attachedView = (View) this.viewRef.get();
            if (attachedView != null) {
                if (attachedView.isAttachedToWindow()) {
                    Integer num = this.requestId;
                    ShowDescriptionView showDescriptionView2 = this.view;
                    // Example: a task made with id 4 finds updateCounter at 5 after
                    // softResetPlayer ran, so nothing plays.
                    if (num == null || num.intValue() == showDescriptionView2.updateCounter.get()) {
                        ContentBinding player = showDescriptionView2.previewPlayer;
                        // The player is built once per view and reused afterwards. The value 5 and
                        // unknown values both use MediaPlayerBinding.
                        if (player == null) {
                            View videoPreview = showDescriptionView2.getVideoPreview();
                            switch (showDescriptionView2.getCodecForPreview()) {
                                case 1:
                                    player = new StreamPlaybackView(Prefs.previewSound.getBoolean(true), showDescriptionView2.getContext());
                                    break;
                                case 3:
                                    player = new VlcPlayerEngine(showDescriptionView2.getContext());
                                    break;
                                case 5:
                                    player = new MediaPlayerBinding(showDescriptionView2.getContext());
                                    break;
                                case 6:
                                    player = new SurfaceVideoPlayer(showDescriptionView2.getContext());
                                    break;
                                default:
                                    player = new MediaPlayerBinding(showDescriptionView2.getContext());
                                    break;
                            }
                            // The callback, surface and init call are set only when the player is
                            // created; a reused player keeps what it was given then.
                            player.callback = new DescriptionPreviewCallback(showDescriptionView2);
                            // VideoView is tested before SurfaceView because a VideoView is itself
                            // a SurfaceView.
                            if (videoPreview instanceof VideoView) {
                                player.videoView = (VideoView) videoPreview;
                            } else if (videoPreview instanceof SurfaceView) {
                                player.surfaceView = (SurfaceView) videoPreview;
                            }
                            player.init();
                            // Muted unless the view is out of compact mode and the preview-sound
                            // preference is on; for example, compact mode with sound on still
                            // gives muted true.
                            player.muted = !showDescriptionView2.compactMode && Prefs.previewSound.getBoolean(true) ? false : true;
                            showDescriptionView2.previewPlayer = player;
                        }
                        TextView textView = showDescriptionView2.previewCounter;
                        if (textView != null) {
                            textView.setText("");
                        }
                        View videoPreview2 = showDescriptionView2.getVideoPreview();
                        if (videoPreview2 != null) {
                            videoPreview2.setAlpha(0.0f);
                        }
                        player = showDescriptionView2.previewPlayer;
                        if (player != null) {
                            player.stop();
                        }
                        player = showDescriptionView2.previewPlayer;
                        // PlayerSupport.prepareForPreview runs only when the preview will make
                        // sound.
                        if (player != null && !player.muted) {
                            PlayerSupport.prepareForPreview();
                        }
                        player = showDescriptionView2.previewPlayer;
                        if (player != null) {
                            player.play(this.url, this.channel, this.show);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors from building or starting the player are logged and the preview is not shown.
            TaskUtils.logError(e, null);
        }
    }
}
