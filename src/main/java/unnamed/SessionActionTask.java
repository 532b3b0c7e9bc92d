/*
 * Applies a track choice from a ProfileState event to the owner's player and cached channel data,
 * then optionally closes the owner. The player, if there is one, gets selectTrack with the action
 * code. The channel data is then updated by action: 1 sets the audio track, 2 stores a text value
 * and 3 sets the sub track. Each of these also refreshes the shared repository.
 */
package unnamed;

public final class SessionActionTask implements Action {

    public final AppPanel owner;
    public final int action;
    public final ProfileState event;
    public final boolean finishAfter;

    public SessionActionTask(AppPanel owner, int action, ProfileState event, boolean finishAfter) {
        this.owner = owner;
        this.action = action;
        this.event = event;
        this.finishAfter = finishAfter;
    }

    @Override
    public final Object invoke() {

        PlayerEngine session = this.owner.engine();
        if (session == null) {
            session = null;
        }

        // When engine() returns null the player step is skipped, but the cached channel data is
        // still updated.
        if (session != null) session.selectTrack(this.action, this.event.trackId);

        ChannelData channelData = this.owner.controller.channel.getCachedInfo();

        switch (this.action) {
            case 1: {
                channelData.setAudioTrack(this.event.trackId);
                UnitObject unitObject = UnitObject.instance;

                ChannelRepository repository = Analytics.repository;
                SynchronizedLazyImpl mainQueue = TaskUtils.mainHandler;
                // Each handled action drops the repository's pendingLists and then notifies its
                // change listeners; any other action code leaves the repository untouched.
                repository.pendingLists = null;
                repository.changes.notifyChanged();
                break;
            }
            case 2: {
                channelData.putTextValue(this.event.trackId, "");
                UnitObject unitObject = UnitObject.instance;

                ChannelRepository repository = Analytics.repository;
                SynchronizedLazyImpl mainQueue = TaskUtils.mainHandler;
                repository.pendingLists = null;
                repository.changes.notifyChanged();
                break;
            }
            case 3: {
                channelData.setSubTrack(this.event.trackId);
                UnitObject unitObject = UnitObject.instance;

                ChannelRepository repository = Analytics.repository;
                SynchronizedLazyImpl mainQueue = TaskUtils.mainHandler;
                repository.pendingLists = null;
                repository.changes.notifyChanged();
                break;
            }
        }

        // finish runs after the updates for any action code, including codes the switch ignores.
        if (this.finishAfter) {
            this.owner.finish();
        }
        return UnitObject.instance;
    }
}
