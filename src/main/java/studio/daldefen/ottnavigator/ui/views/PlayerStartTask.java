/*
 * Restarts a tile's player on the main thread. The view is held weakly, and the task quits if that
 * view was collected or detached. Otherwise the player is released, rebound to the view's surface
 * and video view, reset when asked, given an EpgTextProvider for this channel and programme, and
 * prepared before the callback runs.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import unnamed.TaskUtils;

import unnamed.ProgramEntry;

import unnamed.Channel;

public final class PlayerStartTask implements Runnable {
    /**
     * A null reference turns off the collected-or-detached check entirely.
     */
    public final WeakReference viewReference;
    public final StudioVideoView view;
    public final boolean reload;
    public final Function0 callback;
    public final ProgramEntry epg;
    public final Channel channel;

    public PlayerStartTask(WeakReference viewReference, StudioVideoView view, boolean reload, Function0 callback, ProgramEntry epg, Channel channel) {
        this.viewReference = viewReference;
        this.view = view;
        this.reload = reload;
        this.callback = callback;
        this.epg = epg;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            // skip if the view is gone or no longer attached
            if (viewReference != null) {
                View it = (View) viewReference.get();
                if (it == null) {
                    return;
                }

                if (!it.isAttachedToWindow()) {
                    return;
                }
            }

            view.getPlayer().release();
            view.getPlayer().surfaceView = view.surface;
            view.getPlayer().videoView = view.videoView;
            // StudioVideoView.load sets this only when an earlier channel differs from the new
            // one.
            if (reload) {
                view.getPlayer().reset();
            }

            view.getPlayer().surfaceProvider = new EpgTextProvider(epg, channel);
            view.getPlayer().prepare(false);
            // Runs only after prepare returns; any exception skips it and is just logged.
            Function0 action = callback;
            if (action != null) {
                action.invoke();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
