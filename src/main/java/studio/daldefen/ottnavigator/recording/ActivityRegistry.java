package studio.daldefen.ottnavigator.recording;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.PlayerActivity;

import unnamed.EmptyAttributes;
import unnamed.TaskSwitch;

/**
 * The player screens that show a channel while it is being recorded live, by channel key. While
 * a key is listed, the live stream is taken from the local recording; cleanupTask drops the keys
 * whose recording has ended and, with the last one, stops listening to the recordings.
 */
public final class ActivityRegistry {
    public static Map<String, WeakReference<PlayerActivity>> playerActivities = (Map) EmptyAttributes.INSTANCE;
    public static final TaskSwitch cleanupTask = new TaskSwitch(24);

    /**
     * Lists a player screen that starts a live channel while it is being recorded live, and listens
     * to the recordings so that cleanupTask drops it once the recording ends.
     */
    public static void register(PlayerActivity activity, String key) {
        Recording recording = RecordingRepository.findCurrentRecording(key);
        if (recording == null || !recording.state.active || recording.kind != Recording.RecordingKind.Live) {
            return;
        }
        LinkedHashMap<String, WeakReference<PlayerActivity>> registered = new LinkedHashMap<>(playerActivities);
        registered.put(key, new WeakReference<>(activity));
        playerActivities = registered;
        if (!RecordingRepository.changeListeners.contains(cleanupTask)) {
            RecordingRepository.changeListeners.add(cleanupTask);
        }
    }
}
