package unnamed;

import android.os.Handler;
import android.os.Looper;

import studio.daldefen.ottnavigator.recording.RecordingStorage;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;

/**
 * Reads the free space of the recording storage off the main thread, then rebuilds the recordings
 * screen on the main thread so that its summary shows the space next to the used size.
 */
public final class StorageRefreshTask implements KtFunction0<UnitObject> {
    public final String storagePath;
    public final RecordingsAdapter adapter;

    public StorageRefreshTask(String storagePath, RecordingsAdapter adapter) {
        this.storagePath = storagePath;
        this.adapter = adapter;
    }

    @Override
    public final UnitObject invoke() {
        Storage store = RecordingStorage.getStore(storagePath);
        // A storage that is not reachable keeps the free space unknown (negative).
        long free = store != null && store.isAvailable() ? store.getFreeSpace() : -1L;
        adapter.freeBytes = free;
        new Handler(Looper.getMainLooper()).post(() -> adapter.refresh(true));
        return UnitObject.INSTANCE;
    }
}
