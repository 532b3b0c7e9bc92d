package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A broadcast row of the sports card sheet: opens the channel that carries the event, then runs
 * the sheet's tune action (the sports screen refreshes its sections). A broadcast on air now, or
 * one still to come, plays live; one that has already ended plays from the archive at its start,
 * as ChannelOpener opens an archive position.
 */
public final class ShowItemAction implements Action<Object> {
    public final FragmentActivity activity;
    public final Channel channel;
    public final SportsGuideUpdater.TimeSlot entry;
    public final long now;
    public final SportsGuideUpdater.EventGroup event;
    public final Action<?> onTuneAction;

    public ShowItemAction(FragmentActivity activity, Channel channel, SportsGuideUpdater.TimeSlot entry, long now,
            SportsGuideUpdater.EventGroup event, Action<?> onTuneAction) {
        this.activity = activity;
        this.channel = channel;
        this.entry = entry;
        this.now = now;
        this.event = event;
        this.onTuneAction = onTuneAction;
    }

    @Override
    public final Object invoke() {
        if (!entry.isActiveAt(now) && entry.startTime < now) {
            // The card's title: both teams when known, else the league.
            String title = (event.homeTeam != null && event.awayTeam != null)
                    ? ConfigFunctions.concat3(event.homeTeam, " – ", event.awayTeam) : event.league;
            ListItem show = new ListItem((int) (entry.startTime / 1000L), title != null ? title : "",
                    (int) (entry.endTime / 1000L), channel.channelKey);
            show.kind = ListItem.KIND_PLACEHOLDER;
            new PlayerLauncher2(activity, 1, channel, show, null, 0L, 0, null, false).run();
        } else {
            new PlayerLauncher2(activity, 0, channel, null, null, 0L, 0, null, false).run();
        }
        if (onTuneAction != null) {
            onTuneAction.invoke();
        }
        return UnitObject.instance;
    }
}
