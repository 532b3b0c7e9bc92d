/*
 * Stands in for a media period that is created later. preparePeriod asks the media source for the
 * real period, and prepare may come before or after it; whichever runs second starts the real
 * preparation. Both use the pending seek position when it is set and the start position otherwise.
 * Playback calls are forwarded to the real period, and its callbacks are re-sent with this object
 * as the period.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.source.SequenceableLoader;

import com.google.android.exoplayer2.upstream.Allocator;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.SeekParameters;

import java.io.IOException;

public final class DelegatingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
   public final MediaSource.MediaPeriodId mediaSourceId;
   public final long startPositionUs;
   public final Allocator allocator;
   /**
    * Must be assigned before preparePeriod, which calls createPeriod on it.
    */
   public MediaSource mediaSource;
   /**
    * Null until preparePeriod runs. Most forwarding methods assume it is set, while
    * continueLoading and isLoading return false before then.
    */
   public MediaPeriod mediaPeriod;
   public MediaPeriod.Callback callback;
   /**
    * Set from outside this class and consumed at most once by selectTracks.
    */
   public long pendingSeekUs;
   public boolean released;

   public DelegatingMediaPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
      this.mediaSourceId = id;
      this.allocator = allocator;
      this.startPositionUs = startPositionUs;
      // -9223372036854775807L marks an unset time.
      this.pendingSeekUs = -9223372036854775807L;
   }

   public void preparePeriod(MediaSource.MediaPeriodId id) {
      long preparePositionUs = this.pendingSeekUs != -9223372036854775807L ? this.pendingSeekUs : this.startPositionUs;
      this.mediaPeriod = this.mediaSource.createPeriod(id, this.allocator, preparePositionUs);
      if (this.callback != null) {
         // Preparation waits until prepare has supplied a callback, and prepare then starts it
         // itself.
         this.mediaPeriod.prepare(this, preparePositionUs);
      }
   }

   @Override
   public void maybeThrowPrepareError() throws IOException {
      try {
         // Before the real period exists, errors come from the media source's own refresh.
         if (this.mediaPeriod != null) {
            this.mediaPeriod.maybeThrowPrepareError();
         } else if (this.mediaSource != null) {
            this.mediaSource.maybeThrowSourceInfoRefreshError();
         }
      } catch (IOException e) {
         throw e;
      }
   }

   @Override
   public void prepare(MediaPeriod.Callback callback, long positionUs) {
      this.callback = callback;
      if (this.mediaPeriod != null) {
         long preparePositionUs = this.pendingSeekUs != -9223372036854775807L ? this.pendingSeekUs : this.startPositionUs;
         this.mediaPeriod.prepare(this, preparePositionUs);
      }
   }

   @Override
   public long getBufferedPositionUs() {
      return this.mediaPeriod.getBufferedPositionUs();
   }

   @Override
   public long seekToUs(long positionUs) {
      return this.mediaPeriod.seekToUs(positionUs);
   }

   @Override
   public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      return this.mediaPeriod
         .getAdjustedSeekPositionUs(positionUs, seekParameters);
   }

   @Override
   public long getNextLoadPositionUs() {
      return this.mediaPeriod.getNextLoadPositionUs();
   }

   @Override
   public long readDiscontinuityUs() {
      return this.mediaPeriod.readDiscontinuityUs();
   }

   @Override
   public boolean continueLoading(long positionUs) {
      return this.mediaPeriod != null && this.mediaPeriod.continueLoading(positionUs);
   }

   @Override
   public boolean isLoading() {
      return this.mediaPeriod != null && this.mediaPeriod.isLoading();
   }

   @Override
   public void reevaluateBuffer(long positionUs) {
      this.mediaPeriod.reevaluateBuffer(positionUs);
   }

   @Override
   public TrackGroupArray getTrackGroups() {
      return this.mediaPeriod.getTrackGroups();
   }

   @Override
   public void onPrepared(MediaPeriod mediaPeriod) {
      this.callback.onPrepared(this);
   }

   @Override
   public void onContinueLoadingRequested(SequenceableLoader source) {
      this.callback.onContinueLoadingRequested(this);
   }

   @Override
   public long selectTracks(
      ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs
   ) {
      // The pending seek replaces the position only when the caller still asks for the start
      // position, and it is then cleared. For example, with start 0 and pending 5,000,000, a call
      // at 0 selects at 5,000,000, and later calls at 0 stay at 0.
      if (this.pendingSeekUs != -9223372036854775807L && positionUs == this.startPositionUs) {
         positionUs = this.pendingSeekUs;
         this.pendingSeekUs = -9223372036854775807L;
      }

      return this.mediaPeriod
         .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
   }

   @Override
   public void discardBuffer(long positionUs, boolean toKeyframe) {
      this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
   }
}
