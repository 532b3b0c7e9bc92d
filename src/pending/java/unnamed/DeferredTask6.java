/*
 * A deferred action whose job is fixed by the constructor: the channel constructor sets kind 0 and
 * the player constructor sets kind 1. Both constructors keep a time and a second argument, and
 * both jobs return UnitObject.instance. Kind 0 moves a time forward through SeekHelper.findNext.
 * Kind 1 finds the program at an offset into a list item and restarts playback there.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class DeferredTask6 implements Action {
    public final int kind;
    public final Object subject;
    public final long time;
    public final Object argument;

    public DeferredTask6(Channel channel, long j, SeekCallback seekCallback) {
        this.kind = 0;
        this.subject = channel;
        this.time = j;
        this.argument = seekCallback;
    }

    public DeferredTask6(PlayerActivity playerActivity, ListItem listItem, long j) {
        this.kind = 1;
        this.subject = playerActivity;
        this.argument = listItem;
        this.time = j;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        ListItem programItem;
        switch (this.kind) {
            case 0:
                Channel channel = (Channel) this.subject;
                SeekCallback seekCallback = (SeekCallback) this.argument;
                SynchronizedLazyImpl<SeekState> lazyHolder = SeekHelper.holder;
                long j = this.time;
                // While the time lies more than two hours past the channel's expiry, findNext
                // supplies the next candidate. The loop ends when the time falls within that
                // window or findNext returns null. For example, starting at expiry plus 3 hours,
                // one call returning expiry plus 1 hour ends the loop.
                while (j > channel.getExpiryTime() + CoroutineIntrinsics.hoursToMillis(2)) {
                    Long findNext = SeekHelper.findNext(channel, j, seekCallback);
                    if (findNext == null) {
                        break;
                    }
                    j = findNext.longValue();
                }
                return UnitObject.instance;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.subject;
                ListItem listItem = (ListItem) this.argument;
                long j2 = this.time;
                int i = PlayerActivity.DEFAULT_FLAGS;
                TeleguideManager teleguideManager = Analytics.teleguideManager;
                PlaybackController playbackController = playerActivity.playbackSession;
                Channel channel2 = playbackController.channel;
                // The target moment is the program's start plus the stored offset. A guide entry
                // at that moment is used if one is found; otherwise a placeholder item is built
                // for the channel.
                long j3 = listItem.program.startTime + j2;
                ProgramEntry findEntry = TeleguideManager.findEntry(channel2, j3, false);
                if (findEntry == null) {
                    long j4 = listItem.program.startTime + j2;
                    PlaybackController playbackController2 = playerActivity.playbackSession;
                    programItem = TeleguideManager.createPlaceholder(j4, playbackController2.channel);
                } else {
                    programItem = new ListItem(findEntry, false);
                }
                PlaybackController playbackController3 = playerActivity.playbackSession;
                // The remaining duration passed is the item's duration minus the offset's absolute
                // value; for example, a 60-minute item at a 15-minute offset gives 45 minutes.
                PlayerActivity.startPlaybackWithDefaults(playerActivity, 1, programItem, playbackController3.channel, playbackController3.breadcrumb, 1, programItem.duration() - Math.abs(j2), false, 64);
                return UnitObject.instance;
        }
    }
}
