package studio.daldefen.ottnavigator.ui.views;

import unnamed.ContentBinding;
import unnamed.DeviceProfileProvider;
import unnamed.Prefs;
import unnamed.StreamPlaybackView;
import unnamed.SurfaceVideoPlayer;
import unnamed.MediaPlayerBinding;
import unnamed.VlcFactory;
import unnamed.VlcPlayerEngine;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

import unnamed.ProgramEntry;

import appnovatica.stbp.R;


import unnamed.Channel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StudioVideoView extends FrameLayout {

    public final SurfaceView surface;
    public final VideoView videoView;

    public final TextView textIndex;
    public final View textHolder;
    public final ChannelIconView channelIcon;
    public final TextView channelTitle;
    public final TextView showTitle;

    public final ContentBinding controller;
    /** While the screen is stopped: the tile reloads its channel when the screen comes back. */
    public boolean pausedForBackground;
    public boolean reloadRequested;

    public final TextView getTextIndex() { return textIndex; }

    public final View getTextHolder() { return textHolder; }

    public final ChannelIconView getChannelIcon() { return channelIcon; }

    public final TextView getChannelTitle() { return channelTitle; }

    public final TextView getShowTitle() { return showTitle; }

    public final ContentBinding getPlayer() { return controller; }

    public Channel pendingChannel;
    public final Channel getChannel() { return pendingChannel; }

    public ProgramEntry pendingEpg;
    public final ProgramEntry getEpg() { return pendingEpg; }

    public StudioVideoView(Context context) {
        super(context, null, 0);

        View.inflate(context, R.layout.studio_video_view, this);

        this.surface = (SurfaceView) findViewById(R.id.surface);
        this.videoView = (VideoView) findViewById(R.id.video_view);

        this.textIndex = (TextView) findViewById(R.id.text_index);
        this.textHolder = findViewById(R.id.text_holder);

        this.channelIcon = (ChannelIconView) findViewById(R.id.channel_icon);
        this.channelTitle = (TextView) findViewById(R.id.channel_title);
        this.showTitle = (TextView) findViewById(R.id.show_title);

        int engine = Prefs.codecMode.getValue();
        // 0 means the engine is picked automatically
        if (engine == 0) {
            // Auto mode keeps 0 on a TV layout, else 1; both end up on the stream player below.
            engine = DeviceProfileProvider.currentUiConfig().tv ? 0 : 1;
        }
        // engine 3 is only available where the device supports it
        if (engine == 3 && !VlcFactory.isSupported()) {
            engine = 1;
        }
        // Engine 3 maps to libVLC, 5 to the system VideoView and 6 to the built-in DASH player.
        // Engine 1 and every other value get the ExoPlayer stream player, including the 0 that
        // auto mode can leave.
        this.controller = engine != 1 ? engine != 3 ? engine != 5 ? engine != 6 ? new StreamPlaybackView(false, context) : new SurfaceVideoPlayer(context) : new MediaPlayerBinding(context) : new VlcPlayerEngine(context) : new StreamPlaybackView(false, context);

        // The player starts not ready; the start task prepares it once a channel is bound.
        controller.prepared = false;
    }

    public final void load(Channel channel, ProgramEntry epgFeed, Function0<Unit> callback) {
        // True only when a channel was already bound and the new one differs. A first bind or a
        // rebind of the same channel gives false, so the start task skips reset().
        boolean switchChannel = this.pendingChannel != null && !this.pendingChannel.equals(channel);
        // Updated now, before the delayed start, so getChannel() and getEpg() return the new
        // values at once.
        this.pendingChannel = channel;
        this.pendingEpg = epgFeed;
        long delay = 50;
        // Each call posts its own task, and calls within the delay are not merged, so each task
        // runs release and prepare in turn.
        PlayerStartTask task = new PlayerStartTask(new WeakReference<View>(this), this, switchChannel, callback, epgFeed, channel);
        // start the player on the main thread after a short delay
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }
    }
}
