/*
 * Wraps another IndexedTimeline and moves every time by shift. Lookups subtract shift before
 * delegating, and timeAt adds it back, so indices and size stay the same as the wrapped
 * timeline's.
 */
package unnamed;

import java.util.List;

public final class OffsetTimeline implements IndexedTimeline {
   public final long shift;
   public final IndexedTimeline wrapped;
   public final long anchor;

   public OffsetTimeline(IndexedTimeline timeline, boolean shouldAnchor, long baseAnchor, long timeOffset) {
      long anchorResult = shouldAnchor ? baseAnchor : 0L;
      this.wrapped = timeline;
      // anchor keeps baseAnchor even when shouldAnchor is false.
      this.anchor = baseAnchor;
      // For example, baseAnchor 5000 with offset 200 gives shift 5200 when anchored and 200
      // otherwise.
      this.shift = anchorResult + timeOffset;
   }

   @Override
   public final int findIndex(long time) {
      return this.wrapped.findIndex(time - this.shift);
   }

   @Override
   public final long timeAt(int index) {
      return this.wrapped.timeAt(index) + this.shift;
   }

   @Override
   public final List<com.google.android.exoplayer2.text.Cue> itemsAt(long time) {
      return this.wrapped.itemsAt(time - this.shift);
   }

   @Override
   public final int size() {
      return this.wrapped.size();
   }
}
