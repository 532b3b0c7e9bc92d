package unnamed;

import android.util.Base64;

/**
 * Takes a state restored from a profile sync (CategorySettingsRestorer): the text is the Base64 of
 * the state's stored form (LogEvent.toByteArray, as StateFunction kind 2 exports it), which becomes
 * the state's latest event again. A LogHub keeps one app-wide event and no copy per profile, so an
 * entry of a profile's own is not kept. An entry that does not decode is logged and skipped.
 * version is the sync's format digit and sync the ProfileSync that reads it.
 */
public final class SyncEntryHandler {
    public final int version;
    public final ProfileSync sync;

    public SyncEntryHandler(int version, ProfileSync sync) {
        this.version = version;
        this.sync = sync;
    }

    public final void restore(LogHub hub, String profileId, String encoded) {
        if (!Objects2.areEqual(profileId, "<none>")) {
            return;
        }
        try {
            hub.post(LogHub.decode(Base64.decode(encoded, Base64.DEFAULT)));
        } catch (Exception e) {
            TaskUtils.logError(e, hub.tag);
        }
    }
}
