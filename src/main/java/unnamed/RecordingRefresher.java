package unnamed;

import java.util.Set;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingService;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

/**
 * The service's series refresh, run on its own thread: each running recording whose folder group
 * is one of groups gets its info.json on storage written again from the current list, so the
 * storage carries its latest guide data. The service's refreshing flag is cleared at the end, even
 * after a failure, so the next check may start another refresh.
 */
public final class RecordingRefresher implements Runnable {
    public final Set groups;
    /** How many passes over the groups are made at most; a pass that finds nothing ends early. */
    public final int passes;
    public final RecordingService service;

    public RecordingRefresher(Set groups, int passes, RecordingService service) {
        this.groups = groups;
        this.passes = passes;
        this.service = service;
    }

    @Override
    public void run() {
        try {
            for (int pass = 0; pass < Math.max(1, passes); pass++) {
                int written = 0;
                for (Object item : RecordingRepository.getLiveRecordings()) {
                    Recording recording = (Recording) item;
                    if (recording.group != null && groups.contains(recording.group)) {
                        RecordingStorage.writeInfo(recording);
                        written++;
                    }
                }
                if (written == 0) {
                    break;
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        } finally {
            service.refreshing = false;
        }
    }
}
