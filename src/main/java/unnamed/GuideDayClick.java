package unnamed;

/**
 * A day chosen in the guide's day picker (ClickDispatcher kind 1, the guide's date label): the
 * guide moves to the same time of day on that day, rounded down to its half-hour slot, as
 * GuideDialog.jumpToNow does for now.
 */
public final class GuideDayClick implements Action<UnitObject> {
    public final GuideDialog guide;
    public final long dayMillis;

    public GuideDayClick(GuideDialog guide, long dayMillis) {
        this.guide = guide;
        this.dayMillis = dayMillis;
    }

    @Override
    public final UnitObject invoke() {
        GuideDialog guide = this.guide;
        guide.guideState.setWindowOrigin(this.dayMillis / GuideState.HALF_HOUR * GuideState.HALF_HOUR);
        guide.updateTimeLabel();
        guide.updateList();
        return UnitObject.instance;
    }
}
