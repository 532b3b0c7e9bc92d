package studio.daldefen.ottnavigator.ui.views;

import C6.AltPlayer;
import C6.NativePlayer;
import C6.ThirdPlayer;
import C6.VideoPlayer;

import Y6.Prefs;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

import q6.Epg;

import studio.daldefen.ottnavigator.R;

import u6.AppPrefs;

import unnamed.Channel;

import s6.DeviceInfo;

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

    public final VideoPlayer player;
    public boolean reloadRequested;

    public final TextView getTextIndex() { return textIndex; }

    public final View getTextHolder() { return textHolder; }

    public final ChannelIconView getChannelIcon() { return channelIcon; }

    public final TextView getChannelTitle() { return channelTitle; }

    public final TextView getShowTitle() { return showTitle; }

    public final VideoPlayer getPlayer() { return player; }

    public Channel channel;
    public final Channel getChannel() { return channel; }

    public Epg epg;
    public final Epg getEpg() { return epg; }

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

        int engine = AppPrefs.playerEngine.intValue();
        // 0 means the engine is picked automatically
        if (engine == 0) {
            // Auto mode keeps 0 when Prefs.isEnabled(), else 1; both end up on the factory default
            // below.
            engine = Prefs.isEnabled() ? 0 : 1;
        }
        // engine 3 is only available where the device supports it
        if (engine == 3 && !DeviceInfo.isSupported()) {
            engine = 1;
        }
        // Engine 3 maps to NativePlayer, 5 to ThirdPlayer and 6 to AltPlayer. Engine 1 and every
        // other value go to VideoPlayer.Factory.create, including the 0 that auto mode can leave.
        this.player = engine != 1 ? engine != 3 ? engine != 5 ? engine != 6 ? VideoPlayer.Factory.create(context) : new AltPlayer(context) : new ThirdPlayer(context) : new NativePlayer(context) : VideoPlayer.Factory.create(context);

        // The player starts not ready; the start task prepares it once a channel is bound.
        player.ready = false;
    }

    public final void bindChannel(Channel channel, Epg epgFeed, Function0<Unit> callback) {
        // True only when a channel was already bound and the new one differs. A first bind or a
        // rebind of the same channel gives false, so the start task skips reset().
        boolean switchChannel = this.channel != null && !this.channel.equals(channel);
        // Updated now, before the delayed start, so getChannel() and getEpg() return the new
        // values at once.
        this.channel = channel;
        this.epg = epgFeed;
        long delay = 50;
        // Each call posts its own task, and calls within the delay are not merged, so each task
        // runs release and prepare in turn.
        PlayerStartTask task = new PlayerStartTask(new WeakReference<View>(this), this, switchChannel, callback, epgFeed, channel);
        // start the player on the main thread after a short delay
        if (delay <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(task);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delay);
        }
    }
}
