/*
 * Deferred step that either hands a FragmentActivity to its RecordTarget or starts a recording on
 * it. It acts only if the activity is still alive and the controller still expects this request.
 * Any exception thrown along the way is logged through TaskUtils.logError instead of leaving run.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class RecordStartTask implements Runnable {

    public final WeakReference activityRef;
    public final RecordTarget host;
    public final int requestId;
    public final studio.daldefen.ottnavigator.recording.Recording recording;
    public final FragmentActivity request;

    public RecordStartTask(WeakReference activityRef, RecordTarget host, int requestId, studio.daldefen.ottnavigator.recording.Recording rec, FragmentActivity request) {
        this.activityRef = activityRef;
        this.host = host;
        this.requestId = requestId;
        this.recording = rec;
        this.request = request;
    }

    @Override
    public final void run() {
        studio.daldefen.ottnavigator.MainController func;
        func = host.controller;
        try {
            Reference ref;
            Activity activity;
            ref = activityRef;
            // A null reference means no activity was tied to the task, and the check passes.
            // Otherwise the activity must still exist and must not be finishing.
            if (ref == null || ((activity = (Activity) ref.get()) != null && !activity.isFinishing())) {
                // The task acts only while the controller is active and requestId equals its
                // currentRequestId; when they differ, run returns with no effect.
                if (func.isActive() && requestId == func.currentRequestId) {
                    studio.daldefen.ottnavigator.recording.Recording rec;
                    FragmentActivity request;
                    rec = recording;
                    request = this.request;
                    // Without a recording, the host receives the request; with one,
                    // startRecordingIfPremium decides whether recording begins.
                    if (rec == null) {
                        host.deliver(request);

                    } else {
                        studio.daldefen.ottnavigator.recording.RecordingDialogs.startRecordingIfPremium(request, rec);

                    }
                }

            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);

        }
    }
}
