/*
 * Plays a stream through a DashPlayer drawn onto the inherited SurfaceView, implementing
 * ContentBinding's playback controls. open() releases any earlier player, builds and prepares a
 * new one, attaches the holder's surface and starts playback; the SurfaceHolder callbacks then
 * attach or detach the surface as it comes and goes. The pause, resume, volume and query methods
 * do nothing or return null while no player exists, and release, detach and stop all end in
 * releasePlayer, which detaches the surface, releases the player and unregisters the callback.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.UnsupportedEncodingException;

public final class SurfaceVideoPlayer extends ContentBinding implements SurfaceHolder.Callback {
    /**
     * The one live player; null before open() and after releasePlayer().
     */
    public DashPlayer player;

    public SurfaceVideoPlayer(Context context) {
        super(context);
    }

    @Override // unnamed.ContentBinding
    public final void prepare() {
    }

    @Override // unnamed.ContentBinding
    public final void release() {
        // Bumps the inherited generation counter and clears prepared even when no player exists,
        // then tears the player down.
        this.generation++;
        this.prepared = false;
        releasePlayer();
    }

    @Override // unnamed.ContentBinding
    public final Integer getAudioTrackCount() {
        DashPlayer current = this.player;
        Integer num = null;
        if (current != null) {
            // Counts the formats in track group 1, giving 0 when that group is null and null when
            // there is no player.
            int i = current.core.trackGroups[1] == null ? 0 : current.core.trackGroups[1].length;
            num = i;
            return num;
        }
        return num;
    }

    @Override // unnamed.ContentBinding
    public final void detach() {
        release();
    }

    @Override // unnamed.ContentBinding
    public final void pause() {
        DashPlayer current = this.player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
    }

    @Override // unnamed.ContentBinding
    public final void resume() {
        DashPlayer current = this.player;
        if (current != null) {
            current.setPlayWhenReady(true);
        }
    }

    @Override // unnamed.ContentBinding
    public final Long getPosition() {
        DashPlayer current = this.player;
        Long l = null;
        if (current != null) {
            DashPlayer.Core controller = current.core;
            if (controller.ready) {
                PlaybackLoop info = controller.loop;
                long j = 0;
                // While seeks are pending the requested seek position is reported; otherwise
                // positionUs is divided by 1000, so 2,500,000 gives 2500.
                if (info.pendingSeeks.get() <= 0) {
                    j = info.positionUs / 1000;
                } else {
                    j = info.pendingSeekPositionMs;
                }
                l = Long.valueOf(j);
                return l;
            }
            return l;
        }
        return l;
    }

    @Override // unnamed.ContentBinding
    public final ArchiveTriple<Integer, Integer, Double> getVideoInfo() {
        DashPlayer current = this.player;
        ArchiveTriple<Integer, Integer, Double> size = null;
        if (current != null) {
            DashPlayer.Core controller = current.core;
            // Uses the selected index of track group 0; the triple carries that format's width and
            // height with a null third value, or is null when the format is null.
            int i = controller.selectedTracks[0];
            if (current != null) {
                TrackFormat format = controller.trackGroups[0][i];
                if (format != null) {
                    size = new ArchiveTriple<>(Integer.valueOf(format.width), Integer.valueOf(format.height), null);
                }
                return size;
            }
            return null;
        }
        return size;
    }

    @Override // unnamed.ContentBinding
    public final void open(String str, Channel channel, ProgramEntry entry) throws UnsupportedEncodingException {
        View view = this.placeholderView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Releasing first leaves only one player and removes the earlier holder callback before
        // this object registers again.
        releasePlayer();
        DashPlayer current = new DashPlayer(TrackFormatter.createSourceListener(this.context, str, null, channel, null, 244), new RunAction(29, this));
        current.listeners.add(new DashPlayer.EventListener() {
            @Override // unnamed.DashPlayer.EventListener
            public final void onError(Exception exc) {
                // A player error ends playback through finish(true), as does state 5 below.
                SurfaceVideoPlayer.this.finish(true);
            }

            @Override // unnamed.DashPlayer.EventListener
            public final void onVideoSizeChanged(float f, int i, int i2) {
            }

            @Override // unnamed.DashPlayer.EventListener
            public final void onStateChanged(int i) {
                if (i == 5) {
                    SurfaceVideoPlayer.this.finish(true);
                }
            }
        });
        // A muted binding starts silent because the volume is set before prepare and playback
        // start.
        if (this.muted) {
            current.setVolume(0.0f);
        }
        current.prepare();
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                // Registering the callback lets later surface creation or destruction reach the
                // player, while the current surface is attached at once.
                holder.addCallback(this);
                current.surface = holder.getSurface();
                current.updateSurface(false);
            }
        }
        current.setPlayWhenReady(true);
        this.player = current;
    }

    @Override // unnamed.ContentBinding
    public final void stop() {
        release();
    }

    @Override // unnamed.ContentBinding
    public final void toggleMute() {
        DashPlayer current = this.player;
        float f = 0.0f;
        if (current != null) {
            float f2 = current.volume;
            // Volumes above 0.01 count as audible and are muted; anything at or below, such as
            // 0.005, becomes 1.0.
            if (f2 > 0.01f) {
                current.setVolume(0.0f);
                return;
            }
            if (!(f2 > 0.01f)) {
                f = 1.0f;
            }
            current.setVolume(f);
        }
    }

    @Override // unnamed.ContentBinding
    public final void setVolume(float f) {
        DashPlayer current = this.player;
        if (current != null) {
            current.setVolume(f);
        }
    }

    public final void releasePlayer() {
        DashPlayer current = this.player;
        if (current != null) {
            // The surface is detached before release, and the holder callback is removed so later
            // surface events no longer reach this object; without a player nothing happens.
            current.surface = null;
            current.updateSurface(true);
            DashPlayer current2 = this.player;
            if (current2 != null) {
                current2.release();
            }
            SurfaceView surfaceView = this.surfaceView;
            if (surfaceView != null) {
                SurfaceHolder holder = surfaceView.getHolder();
                if (holder != null) {
                    holder.removeCallback(this);
                }
            }
            this.player = null;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        DashPlayer current = this.player;
        if (current != null) {
            current.surface = surfaceHolder.getSurface();
            current.updateSurface(false);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Detaches the surface when the holder destroys it, so the player no longer holds it.
        DashPlayer current = this.player;
        if (current != null) {
            current.surface = null;
            current.updateSurface(true);
        }
    }
}
