package studio.daldefen.ottnavigator.recording;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.RotatingVodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.PlayerState;
import unnamed.TaskUtils;

/**
 * Plays a recording in the VOD player (RecordingDialogs.startRecordingIfPremium, DispatchLambda
 * kind 10), on the main thread once the recording server's URL is known. The player gets the
 * extras that VodPlayer's PlaybackState reads: the URL (null when the files are not in storage, as
 * the caller hands it on), the recording's title and its id (vod_rec, under which the player keeps
 * the position). Like ActivityNavigator.openWith, the rotating player is chosen when the
 * orientation preference asks for it. Nothing runs once the activity is gone or finishing.
 */
public final class PlayVodRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final String url;
    public final Activity activity;
    public final Recording recording;

    public PlayVodRunnable(WeakReference activityRef, String url, Activity activity, Recording recording) {
        this.activityRef = activityRef;
        this.url = url;
        this.activity = activity;
        this.recording = recording;
    }

    @Override
    public final void run() {
        try {
            Activity current = this.activityRef != null ? this.activityRef.get() : null;
            if (this.activityRef != null && (current == null || current.isFinishing())) {
                return;
            }
            boolean rotate = PlayerState.instance.prefersRotation();
            Intent intent = new Intent(this.activity, rotate ? RotatingVodPlayActivity.class : VodPlayActivity.class);
            if (rotate) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            intent.putExtra("vod_url", this.url);
            intent.putExtra("vod_title", this.recording.title);
            intent.putExtra("vod_name", this.recording.title);
            intent.putExtra("vod_rec", this.recording.id);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
