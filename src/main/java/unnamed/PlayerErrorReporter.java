/*
 * As a Runnable, it reports a failed video source only while the situation it was built for still
 * holds. It first checks that the activity is alive and that the player is still on the expected
 * item. It then shows a message naming the two source entries by track name and posts a
 * SourceReloadTask carrying delayMs through Analytics.post. Exceptions in either stage are logged
 * through TaskUtils.logError and stop the run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayer;

public final class PlayerErrorReporter implements Runnable {
    /**
     * A null reference skips the liveness check entirely. A cleared or finishing activity ends the
     * run silently.
     */
    public final WeakReference<Activity> activityRef;
    public final VodPlayer player;
    public final VodItem expected;
    public final VideoSourceUtils.SourceEntry firstError;
    public final VideoSourceUtils.SourceEntry secondError;
    /**
     * Passed unchanged to the SourceReloadTask.
     */
    public final long delayMs;

    public PlayerErrorReporter(WeakReference<Activity> weakReference, VodPlayer vodPlayer, VodItem vodItem, VideoSourceUtils.SourceEntry sourceEntry, VideoSourceUtils.SourceEntry sourceEntry2, long j) {
        this.activityRef = weakReference;
        this.player = vodPlayer;
        this.expected = vodItem;
        this.firstError = sourceEntry;
        this.secondError = sourceEntry2;
        this.delayMs = j;
    }

    @Override // java.lang.Runnable
    public void run() {
        VodItem vodItem;
        VideoSourceUtils.SourceEntry sourceEntry = this.secondError;
        VodPlayer vodPlayer = this.player;
        VodPlayMenu trackNameProvider = vodPlayer.trackNameProvider;
        try {
            WeakReference<Activity> weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            VodPlayer.PlaybackState playbackState2 = vodPlayer.state;
            // If the playback state is null, reading item throws. The catch below logs that and
            // returns.
            vodItem = (playbackState2 == null ? null : playbackState2).item;
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            return;
        }
        VodItem vodItem2 = this.expected;
        // This is an identity comparison: the report proceeds only if the player still holds the
        // exact item given at construction, so a report made stale by switching items is dropped.
        if (vodItem != vodItem2) {
            return;
        }
        try {
            UiUtils uiUtils = UiUtils.INSTANCE;
            VodPlayActivity vodPlayActivity = vodPlayer.activity;
            Context context = BaseApplication.instance;
            // The vod_source_failed format gets two arguments, the first entry's track name and
            // then the second's.
            UiUtils.showMessage(uiUtils, vodPlayActivity, String.format((context == null ? null : context).getString(R.string.vod_source_failed), Arrays.copyOf(new Object[]{trackNameProvider.getVideoTrackName(this.firstError), trackNameProvider.getVideoTrackName(sourceEntry)}, 2)));
            // The reload task receives false, the expected item, the second source entry, the
            // player and the stored delay.
            Analytics.post(Analytics.instance, new SourceReloadTask(false, vodItem2, sourceEntry, vodPlayer, this.delayMs));
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
