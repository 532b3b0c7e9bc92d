package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class RecordingAction implements Invokable {
    public final int actionId;
    public final Activity activity;
    public final ProgramEntry request;
    public final Channel source;

    public RecordingAction(Activity activity, Channel channel, ProgramEntry contentMeta, int i) {
        this.actionId = i;
        this.activity = activity;
        this.source = channel;
        this.request = contentMeta;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                Channel channel = this.source;
                long j = this.request.startTime;
                long j2 = this.request.endTime;
                String buildDisplayTitle = this.request.buildDisplayTitle();
                String summary = this.request.getSummary();
                String str = this.request.posterUrl;
                Recording recording = RecordingManager.createRecording(channel, Recording.RecordingKind.Archive, buildDisplayTitle, summary, str, j, j2, j, j2);
                RecordingRepository.reload(new RecordingManager.Added(recording));
                RecScheduler.scheduleAlarm();
                RecordingDialogs.showRecordingStarted(this.activity, recording);
                return UnitObject.instance;
            default:
                Channel channel2 = this.source;
                long j3 = this.request.startTime;
                long j4 = this.request.endTime;
                RecordingDialogs.showScheduledConfirmation(this.activity, RecordingManager.createScheduledRecording(channel2, j3, j4, this.request.buildDisplayTitle(), this.request.getSummary(), this.request.posterUrl));
                return UnitObject.instance;
        }
    }
}
