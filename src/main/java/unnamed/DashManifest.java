/*
 * Holds a DASH manifest's timing fields and its periods, and builds filtered copies of it. convert
 * walks the periods in order against a sorted queue of stream keys and keeps only the listed
 * representations. For each dropped period it uses getPeriodDurationUs, so the starts of later
 * kept periods and the total duration are pulled back by the same amount. All fields are final,
 * and a filtered copy is a new instance made through the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;

import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;

import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.offline.StreamKey;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class DashManifest implements FilterableManifest {
  /**
   * Marker for an unknown time. A duration equal to it is never added to the offset or subtracted
   * from.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Returns a copy of this manifest that keeps only the representations selected by the given
   * keys. Periods without a selected key are dropped and shift the start of the following ones.
   */
  @Override
  public final Object convert(List list) {
    // The keys are copied into a queue, so polling leaves the caller's list untouched. StreamKey
    // sorts by period, then group, then stream, so the keys for one period and one adaptation set
    // end up next to each other.
    LinkedList<StreamKey> keys = new LinkedList<>(list);
    Collections.sort(keys);
    // Sentinel key. Its period -1 matches no real period, so the inner loops stop at the end of
    // the queue instead of polling null. Example: with keys (0,0,1) and (0,1,0), the key polled
    // after (0,1,0) is the sentinel, and its period differs from 0, which ends both loops.
    keys.add(new StreamKey(-1, -1, -1));

    ArrayList<Period> newPeriods = new ArrayList<>();
    long offsetUs = 0;

    for (int i = 0; i < periods.size(); i++) {
      // Only the head of the queue is checked. A period whose index is not at the head is dropped,
      // and keys for indexes past the last period are never reached.
      if (keys.peek().periodIndex == i) {
        Period period = getPeriod(i);
        List<AdaptationSet> sets = period.adaptationSets;
        StreamKey key = keys.poll();
        int periodIndex = key.periodIndex;

        ArrayList<AdaptationSet> newSets = new ArrayList<>();
        do {
          int setIndex = key.groupIndex;
          AdaptationSet set = sets.get(setIndex);
          List<Representation> representations = set.representations;

          ArrayList<Representation> newList = new ArrayList<>();
          // Collects representations while the next key stays in the same period and set. A
          // repeated key adds the same representation twice.
          do {
            Representation request = representations.get(key.streamIndex);
            newList.add(request);
            key = keys.poll();
          } while (key.periodIndex == periodIndex && key.groupIndex == setIndex);

          newSets.add(new AdaptationSet(set.id, set.type, newList, set.accessibilityDescriptors,
                  set.essentialProperties, set.supplementalProperties));
        } while (key.periodIndex == periodIndex);
        // The key that ended the loops belongs to a later period, or is the sentinel, so it goes
        // back on the front of the queue for the next period's check.
        keys.addFirst(key);

        // The start moves back by the total length of the periods dropped so far. Example: with
        // starts 0, 10000 and 25000 and period 1 dropped, the offset is 15000 and period 2 starts
        // at 10000.
        newPeriods.add(new Period(period.id, period.startMs - offsetUs, newSets, period.eventStreams));
      } else {
        // A dropped period whose length is unset adds nothing to the offset. That is the last
        // period when the manifest duration is unset.
        long periodDurationUs = getPeriodDurationUs(i);
        if (periodDurationUs != TIME_UNSET)
          offsetUs += periodDurationUs;
      }
    }

    // The total duration shrinks by the same dropped length. An unset duration stays unset.
    long duration = this.durationUs != TIME_UNSET ? this.durationUs - offsetUs : TIME_UNSET;

    return new DashManifest(availabilityStartTime, duration, minBufferTime,
            dynamic, minUpdatePeriod, timeShiftBufferDepth, suggestedPresentationDelay, publishTime,
            utcTiming, programInformation, serviceDescription, location, newPeriods);
  }

  public final long availabilityStartTime;
  public final long durationUs;
  public final long minBufferTime;
  public final boolean dynamic;
  public final long minUpdatePeriod;
  public final long timeShiftBufferDepth;
  public final long suggestedPresentationDelay;
  public final long publishTime;
  public final UtcTimingElement utcTiming;
  /** The list of periods. */
  public final List<Period> periods;
  
  public final ProgramInformation programInformation;
  public final Uri location;
  public final ServiceDescriptionElement serviceDescription;

  public DashManifest(long availabilityStartTime, long durationUs, long minBufferTime,
      boolean dynamic, long minUpdatePeriod, long timeShiftBufferDepth,
      long suggestedPresentationDelay, long publishTime, UtcTimingElement utcTiming,
      ProgramInformation programInformation, ServiceDescriptionElement serviceDescription, Uri location,
      ArrayList<Period> periods) {
    this.availabilityStartTime = availabilityStartTime;
    this.durationUs = durationUs;
    this.minBufferTime = minBufferTime;
    this.dynamic = dynamic;
    this.minUpdatePeriod = minUpdatePeriod;
    this.timeShiftBufferDepth = timeShiftBufferDepth;
    this.suggestedPresentationDelay = suggestedPresentationDelay;
    this.publishTime = publishTime;
    this.utcTiming = utcTiming;
    this.programInformation = programInformation;
    this.location = location;
    this.serviceDescription = serviceDescription;
    this.periods = periods;
  }
  
  public final Period getPeriod(int index) {
    return periods.get(index);
  }

  /**
   * Returns the duration of the period at the given index, or {@link #TIME_UNSET} if it is the
   * last period and the duration of the manifest is unset.
   */
  public final long getPeriodDurationUs(int index) {
    // Each period except the last runs until the next one starts, and the last one runs to the
    // manifest duration. Example: starts 0 and 4000 with duration 10000 give 4000 and 6000.
    return index == periods.size() - 1 ? (durationUs == TIME_UNSET ? TIME_UNSET
            : (durationUs - periods.get(index).startMs))
            : (periods.get(index + 1).startMs - periods.get(index).startMs);
  }

  /**
   * Returns the duration of the period at the given index in milliseconds, the unit that the
   * period starts and the manifest duration already have.
   */
  public final long getPeriodDurationMs(int index) {
    // Returns exactly the value of getPeriodDurationUs, with no conversion.
    return getPeriodDurationUs(index);
  }
  
}
