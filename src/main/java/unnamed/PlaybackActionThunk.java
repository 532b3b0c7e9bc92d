/*
 * Deferred action whose kind selects the job. Kind 0 logs an analytics event with the playback
 * mode and arg, then finishes the player activity. Any other kind shows item arg in a programme
 * detail dialog. Both paths return UnitObject.instance.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackActionThunk implements Action {
    @Override
    public final Object invoke() {
        int kind = this.kind;
        int arg = this.arg;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                PlayerActivity activity = ((PlayerTimerTask) obj).activity;
                PlaybackController source = activity.playbackSession;
                // A missing playback session counts as archive, not live.
                String mode = source != null && source.isLive() ? "live" : "archive";
                AnalyticsTrackers.logEvent(ReportCategory.of(4), ReportAction.of(1), mode, ReportOrigin.of(1), arg);
                activity.finish();
                return UnitObject.instance;
            }
            default:
                ((ProgrammeDetailDialog) obj).showItem(arg);
                return UnitObject.instance;
        }
    }

    public final int kind;

    public final Object target;

    public final int arg;

    /**
     * Parameters come in the order arg, kind, target, which differs from the order the fields are
     * declared in.
     */
    public PlaybackActionThunk(int arg, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.arg = arg;
    }
}
