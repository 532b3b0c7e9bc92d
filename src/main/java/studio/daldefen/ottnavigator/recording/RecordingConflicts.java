package studio.daldefen.ottnavigator.recording;

import android.app.Activity;

import unnamed.Channel;
import unnamed.UiUtils;

/**
 * Before the player switches to a channel (SwitchAction kind 12): a recording being written now
 * on that channel is named with its state, as RecordingDialogs.checkRecordingConflicts reports an
 * overlapping one; playback then starts as asked.
 */
public final class RecordingConflicts {
    private RecordingConflicts() {
    }

    public static void resolve(Channel channel, Activity activity) {
        Recording current = RecordingRepository.findCurrentRecording(channel.channelKey);
        if (current != null) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, current.title + ": " + RecordingDialogs.stateLabel(current));
        }
    }
}
