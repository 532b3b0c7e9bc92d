package unnamed;

public final class ReportRunnable implements Runnable {
   public final ReportHolder holder;
   public final long sessionId;
   public final int typeIndex;
   public final int variantIndex;
   public final VideoTrackInfo track;
   public final long startMillis;
   public final long endMillis;

   public ReportRunnable(ReportHolder holder, long sessionId, int typeIndex, int variantIndex, VideoTrackInfo track, long startMillis, long endMillis) {
      this.holder = holder;
      this.sessionId = sessionId;
      this.typeIndex = typeIndex;
      this.variantIndex = variantIndex;
      this.track = track;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public final void run() {
      ReportHolder holder = this.holder;
      holder.reporter.report(holder.id, this.sessionId, this.typeIndex, this.variantIndex, this.track, this.startMillis / 1000, this.endMillis / 1000);
   }
}
