/*
 * Deferred track action with two modes fixed by the constructor used: kind 0 holds a host activity
 * and a track entry, and kind 1 holds a VOD menu and a subtitle track. invoke runs the step for
 * its mode and always returns UnitObject.instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.os.Handler;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayMenu.SubtitleMenuTask;

public final class DeferredAction7 implements Action {
    public final boolean enabled;
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredAction7(boolean enabled, PlaybackFragment target, FragmentActivity activity, PlayerManager.TrackEntry entry) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = activity;
        this.argument = entry;
    }

    public DeferredAction7(boolean enabled, VodPlayMenu target, SubtitleTrack track) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = target;
        this.argument = track;
    }

    @Override
    public final Object invoke() {
        Object channel = this.target;
        boolean enabled = this.enabled;
        Object track = this.argument;

        if (kind == 0) {
            FragmentActivity hostActivity = (FragmentActivity) channel;
            PlayerManager.TrackEntry trackEntry = (PlayerManager.TrackEntry) track;
            int[] INTRO_SKIP_ACTION_ICON_RES = PlaybackFragment.INTRO_SKIP_ACTION_ICON_RES;

            // Acts only when enabled, passing the entry's text and the activity to
            // PlaybackFragment.onTrackChosen.
            if (enabled) {
                PlaybackFragment.onTrackChosen(hostActivity, trackEntry.text);
            }
            
        } else {
            VodPlayMenu menu = (VodPlayMenu) channel;
            SubtitleTrack selectedTrack = (SubtitleTrack) track;

            // The subtitle is selected only when enabled is false; the menu task is posted either
            // way.
            if (!enabled) {
                menu.playerState.selectSubtitle(selectedTrack);
            }

            SynchronizedLazyImpl uIThreadHandler = TaskUtils.mainHandler;
            long delay = Integer.valueOf(-1).longValue();
            SubtitleMenuTask task = new SubtitleMenuTask(menu);

            // delay is -1, so this branch is taken and the task is posted to the main handler with
            // no delay.
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
            }
        }
        return UnitObject.instance;
    }
}
