package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Maps the list of recordings to a new one in which the recording with the given id is replaced
 * by what update makes of it; update may answer null to drop it. The result is kept in holder, so
 * the caller can read it after the reload. Other recordings stay as they are.
 */
public final class CreateRecordingTask implements Function1<List, List> {
    public final String id;
    public final Function1 update;
    public final Holder holder;

    public CreateRecordingTask(String id, Function1 update, Holder holder) {
        this.id = id;
        this.update = update;
        this.holder = holder;
    }

    @Override
    public List invoke(List recordings) {
        ArrayList result = new ArrayList(recordings.size());
        for (Object item : recordings) {
            Recording recording = (Recording) item;
            if (recording.id.equals(id)) {
                Recording updated = (Recording) update.invoke(recording);
                holder.value = updated;
                if (updated == null) {
                    continue;
                }
                item = updated;
            }
            result.add(item);
        }
        return result;
    }
}
