/*
 * Each instance is built by one of two constructors, which fill disjoint fields and leave the rest
 * null or zero. run() picks its path by whether owner is set. The holder path passes the span to
 * the reporter in whole seconds. The dispatcher path sends event 1021 to the event log with the
 * tag and both times in milliseconds.
 */
package unnamed;

/**
 * Reports a timed span: to a report holder's reporter (the holder form) or, as a timing event with
 * its tag, to the dispatcher's player event log (the dispatcher form).
 */
public final class ReportRunnable implements Runnable {
   public final ReportHolder holder;
   public final long sessionId;
   public final int typeIndex;
   public final int variantIndex;
   public final VideoTrackInfo track;
   public final long startMillis;
   public final long endMillis;
   /**
    * Non-null only in the dispatcher form; run() tests this field alone to choose its path.
    */
   public final Dispatcher owner;
   public final String tag;

   public ReportRunnable(ReportHolder holder, long sessionId, int typeIndex, int variantIndex, VideoTrackInfo track, long startMillis, long endMillis) {
      this.holder = holder;
      this.sessionId = sessionId;
      this.typeIndex = typeIndex;
      this.variantIndex = variantIndex;
      this.track = track;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.owner = null;
      this.tag = null;
   }

   public ReportRunnable(Dispatcher owner, String tag, long startTime, long endTime) {
      this.owner = owner;
      this.tag = tag;
      this.startMillis = startTime;
      this.endMillis = endTime;
      this.holder = null;
      this.sessionId = 0L;
      this.typeIndex = 0;
      this.variantIndex = 0;
      this.track = null;
   }

   @Override
   public final void run() {
      if (this.owner != null) {
         PlayerControls2.Binding binding = this.owner.binding;
         int i = ListenerIds.count;
         EventLog eventLog = binding.outer.eventLog;
         // The event time is read once and used both as the event's time and inside the
         // ReportTypeHelper, so the two agree.
         Tag.Entry eventTime = eventLog.readingEventTime();
         eventLog.sendEvent(eventTime, 1021, new ReportTypeHelper(eventTime, this.tag, this.endMillis, this.startMillis));
         return;
      }
      ReportHolder holder = this.holder;
      // Integer division truncates to whole seconds: 1999 ms becomes 1 and 999 ms becomes 0.
      holder.reporter.report(holder.id, this.sessionId, this.typeIndex, this.variantIndex, this.track, this.startMillis / 1000, this.endMillis / 1000);
   }
}
