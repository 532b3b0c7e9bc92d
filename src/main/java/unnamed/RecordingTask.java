/*
 * Action that starts a live recording for a scheduled list item. On invoke it takes the item's
 * title, the program summary, and the program's start and end times. It has RecordingManager
 * create the recording on the channel under the stored id, then shows the recording-started dialog
 * on the activity.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class RecordingTask implements Action {

    public final Activity activity;
    public final Channel channel;
    public final long recordingId;
    public final ListItem item;

    public RecordingTask(long j, Channel channel, ListItem scheduledItem, Activity activity) {
        this.activity = activity;
        this.channel = channel;
        this.recordingId = j;
        this.item = scheduledItem;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Channel channel = this.channel;
        long j = this.recordingId;
        ListItem scheduledItem = this.item;
        ThreadSafeCache<String, RecordingManager.ActiveRecording> threadSafeCache = RecordingManager.activeRecordings;
        String title = scheduledItem.getTitle();
        String description = scheduledItem.program.getSummary();
        // The summary can be null; an empty description is passed instead so the recording always
        // gets a string.
        if (description == null) {
            description = "";
        }
        RecordingDialogs.showRecordingStarted(activity, RecordingManager.createLiveRecording(channel, j, title, description, scheduledItem.program.startTime, scheduledItem.program.endTime));
        // invoke has no real result and returns the shared unit object.
        return UnitObject.instance;
    }
}
