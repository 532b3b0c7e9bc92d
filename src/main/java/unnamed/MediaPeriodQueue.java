package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * AnalyticsCollector's view of the player's media period queue (ExoPlayer's analytics collector
 * keeps the same record): the queue the player last reported (attach), its head and reading
 * periods, the queue's period that the player is playing now (playingPeriod, found by
 * findPlayingPeriod) and the timeline each known period belongs to (timelines), from which event
 * times are made.
 */
public final class MediaPeriodQueue {
    public final Timeline.Period period;
    public ImmutableList queue = RegularArrayList.EMPTY2;
    public Map<MediaPeriodId, Timeline> timelines = Collections.emptyMap();
    public MediaPeriodId playingPeriod;
    public MediaPeriodId headPeriod;
    public MediaPeriodId readingPeriod;

    public MediaPeriodQueue(Timeline.Period period) {
        this.period = period;
    }

    /** The period of the queue (or the head, for an empty queue) that the player is at now, or null. */
    public static MediaPeriodId findPlayingPeriod(Player player, ImmutableList queue, MediaPeriodId head, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroupIndex = player.isPlayingAd() || timeline.isEmpty()
                ? C.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period).getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (int i = 0; i < queue.size(); i++) {
            MediaPeriodId id = (MediaPeriodId) queue.get(i);
            if (matches(id, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return id;
            }
        }
        if (queue.isEmpty() && head != null && matches(head, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return head;
        }
        return null;
    }

    private static boolean matches(MediaPeriodId id, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        return (playingAd && id.adGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup)
                || (!playingAd && id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex);
    }

    /** Maps each known period to the given timeline where it holds the period, else to the one it had. */
    public final void updateTimelines(Timeline preferred) {
        Map<MediaPeriodId, Timeline> map = new HashMap<>();
        if (queue.isEmpty()) {
            put(map, headPeriod, preferred);
            if (!Util.areEqual(readingPeriod, headPeriod)) {
                put(map, readingPeriod, preferred);
            }
            if (!Util.areEqual(playingPeriod, headPeriod) && !Util.areEqual(playingPeriod, readingPeriod)) {
                put(map, playingPeriod, preferred);
            }
        } else {
            for (int i = 0; i < queue.size(); i++) {
                put(map, (MediaPeriodId) queue.get(i), preferred);
            }
            if (!queue.contains(playingPeriod)) {
                put(map, playingPeriod, preferred);
            }
        }
        timelines = Collections.unmodifiableMap(map);
    }

    private void put(Map<MediaPeriodId, Timeline> map, MediaPeriodId id, Timeline preferred) {
        if (id == null) {
            return;
        }
        if (preferred.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            map.put(id, preferred);
        } else {
            Timeline existing = timelines.get(id);
            if (existing != null) {
                map.put(id, existing);
            }
        }
    }
}
