/*
 * Stores the track picked from a list in the owner panel's cached channel data. The action code
 * picks the field: 1 sets the audio track, 2 the text value and 3 the sub track. The stored value
 * is the chosen profile's id, or null when the choice is null. Each of these three branches then
 * clears the repository's pending lists and schedules its save task. The panel is finished
 * afterwards when finishAfter is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelTrackChoiceCallback implements Function1 {
    public final AppPanel owner;
    public final int action;
    public final boolean finishAfter;

    public ChannelTrackChoiceCallback(int i, AppPanel appPanel, boolean z) {
        this.owner = appPanel;
        this.action = i;
        this.finishAfter = z;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        AppPanel appPanel = this.owner;
        int i = this.action;
        boolean z = this.finishAfter;
        ProfileState state = (ProfileState) obj;
        ChannelData data = appPanel.controller.channel.getCachedInfo();
        // An action other than 1, 2 or 3 writes nothing and schedules no save, yet finishAfter
        // still closes the panel.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    data.setSubTrack(state != null ? Integer.valueOf(state.id) : null);
                    UnitObject unit = UnitObject.instance;
                    ChannelRepository repo = Analytics.repository;
                    repo.pendingLists = null;
                    repo.saveTask.schedule();
                }
            } else {
                // Action 2 passes an empty string beside the id.
                data.putTextValue(state != null ? Integer.valueOf(state.id) : null, "");
                UnitObject unit = UnitObject.instance;
                ChannelRepository repo = Analytics.repository;
                repo.pendingLists = null;
                repo.saveTask.schedule();
            }
        } else {
            data.setAudioTrack(state != null ? Integer.valueOf(state.id) : null);
            UnitObject unit = UnitObject.instance;
            ChannelRepository repo = Analytics.repository;
            repo.pendingLists = null;
            repo.saveTask.schedule();
        }
        if (z) {
            appPanel.finishPanel();
        }
        return UnitObject.instance;
    }
}
