/*
 * One callable object for three recording actions, chosen by actionId. Id 16 deletes a recording,
 * 0 creates an Archive-kind recording for a program, and any other id schedules a recording. The
 * first constructor supplies the channel, program and activity for the non-16 ids; the second
 * supplies the recording and completion action for 16. Each branch reads only the fields its
 * constructor sets.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class RecordingAction implements Invokable, Action {
    public final int actionId;
    public final Activity activity;
    public final ProgramEntry request;
    public final Channel source;

    /** Kind 16: the recording to delete and what runs once it is gone. */
    public final Recording recording;
    public final Action onDone;

    public RecordingAction(Activity activity, Channel channel, ProgramEntry contentMeta, int i) {
        // This constructor serves id 0 and the other non-16 ids; recording and onDone stay null.
        this.actionId = i;
        this.activity = activity;
        this.source = channel;
        this.request = contentMeta;
        this.recording = null;
        this.onDone = null;
    }

    public RecordingAction(Recording recording, int i, Action onDone) {
        this.actionId = i;
        this.activity = null;
        this.source = null;
        this.request = null;
        this.recording = recording;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 16: {
                // The confirmed delete (ConditionalTask kind 5): a running recording stops, the
                // recording leaves the stored list, what it wrote is deleted, then onDone runs.
                final Recording target = this.recording;
                RecordingManager.stopRecording(target.id);
                // The repository gets a function over its list and keeps every entry whose id
                // differs, so all entries sharing the target's id are removed.
                RecordingRepository.reload(new kotlin.jvm.functions.Function1<java.util.List, java.util.List>() {
                    @Override
                    public java.util.List invoke(java.util.List recordings) {
                        java.util.ArrayList kept = new java.util.ArrayList();
                        for (Object item : recordings) {
                            if (!target.id.equals(((Recording) item).id)) {
                                kept.add(item);
                            }
                        }
                        return kept;
                    }
                });
                studio.daldefen.ottnavigator.recording.RecordingStorage.delete(target);
                // onDone is optional, and a null value skips the callback.
                if (this.onDone != null) {
                    this.onDone.invoke();
                }
                return UnitObject.instance;
            }
            case 0:
                Channel channel = this.source;
                long j = this.request.startTime;
                long j2 = this.request.endTime;
                String buildDisplayTitle = this.request.buildDisplayTitle();
                String summary = this.request.getSummary();
                String str = this.request.posterUrl;
                // The program's start and end are passed for both time pairs. The new recording is
                // then added to the repository, the alarm is rescheduled and the started dialog is
                // shown, in that order.
                Recording recording = RecordingManager.createRecording(channel, Recording.RecordingKind.Archive, buildDisplayTitle, summary, str, j, j2, j, j2);
                RecordingRepository.reload(new RecordingManager.Added(recording));
                RecScheduler.scheduleAlarm();
                RecordingDialogs.showRecordingStarted(this.activity, recording);
                return UnitObject.instance;
            default:
                Channel channel2 = this.source;
                long j3 = this.request.startTime;
                long j4 = this.request.endTime;
                // Other ids create a scheduled recording from the program's times, title, summary
                // and poster and show a confirmation; this branch sets no alarm.
                RecordingDialogs.showScheduledConfirmation(this.activity, RecordingManager.createScheduledRecording(channel2, j3, j4, this.request.buildDisplayTitle(), this.request.getSummary(), this.request.posterUrl));
                return UnitObject.instance;
        }
    }
}
