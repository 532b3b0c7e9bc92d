/*
 * Function that turns a Recording into a copy in the STARTED state, carrying this object's channel
 * name, group name and start time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingUpdater implements Function1 {
    public final String channelName;
    public final String groupName;
    public final long startTime;

    public RecordingUpdater(long startTime, String channelName, String groupName) {
        this.channelName = channelName;
        this.groupName = groupName;
        this.startTime = startTime;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Only the state and the three stored values vary; every other argument, including the two
        // trailing integers, is a fixed literal passed to Recording.copy.
        return Recording.copy((Recording) obj, Recording.RecordingState.STARTED, null, null, this.channelName, this.groupName, null, 0, 0L, 0L, 0L, 0, this.startTime, 0L, null, 0, 0L, false, null, false, null, null, -16982017, 15);
    }
}
