/*
 * Filters and classifies one schedule record per invoke call for a single channel and date. It
 * writes into the liveCount map and results list passed in by the caller. A record must start no
 * later than maxInclusive and end after it starts. Its description is parsed as a sport title:
 * live titles add to the channel's live count, and qualifying ones become SportsGuideUpdater
 * candidates.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ScheduleAccumulator implements UnaryFunction, Action1 {
    public final int maxInclusive;
    public final ZonedDateTime start;
    public final HashMap liveCount;
    public final Channel channel;
    public final int liveThreshold;
    public final ArrayList results;

    public ScheduleAccumulator(int maxInclusive, ZonedDateTime start, HashMap liveCount, Channel channel, int liveThreshold, ArrayList results) {
        this.maxInclusive = maxInclusive;
        this.start = start;
        this.liveCount = liveCount;
        this.channel = channel;
        this.liveThreshold = liveThreshold;
        this.results = results;
    }

    @Override
    public final Object invoke(Object p0) {
        RecordCodec.RecordFields recordFields = (RecordCodec.RecordFields)p0;
        if(recordFields.lowLimit <= this.maxInclusive && recordFields.highLimit > recordFields.lowLimit) {
            List<String> styled = SportTitle.STYLED_LIVE_WORDS;
            // The title is parsed against the year, month and day of start, not the record's own
            // times.
            SportTitle p = ((SportTitle.TitleParser) null).parseTitle(this.start.getYear(), recordFields.description, this.start.getMonthValue(), this.start.getDayOfMonth());
            if(p.live) {
                Integer count = (Integer) this.liveCount.get(this.channel);
                // A missing count starts at zero, so the channel's first live record stores 1.
                int value = count != null ? count : 0;
                this.liveCount.put(this.channel, value + 1);
            }
            // Only records ending after liveThreshold become candidates, though earlier live ones
            // were still counted. A candidate needs both team names, or a live flag together with
            // a kind.
            if(recordFields.highLimit > this.liveThreshold) {
                if(p.homeTeam != null && p.awayTeam != null || p.live && p.kind != null) {
                    // The limits are seconds and are scaled to milliseconds; 3600 becomes
                    // 3,600,000.
                    this.results.add(new SportsGuideUpdater.Candidate(this.channel, ((long)recordFields.lowLimit) * 1000L, ((long)recordFields.highLimit) * 1000L, p, recordFields.description, false));
                }
            }
        }

        return UnitObject.INSTANCE;
    }
}
