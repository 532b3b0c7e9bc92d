/*
 * Loads a whole resource as one sample. load resets the sample buffers' time offsets, sets the
 * track format, then streams every byte from the data source into the track from the saved
 * position and writes one sample covering all of them. The position field survives a failed call,
 * so a later load resumes where reading stopped.
 */
package unnamed;

import java.io.IOException;

public final class ProgressiveLoadingChunk extends LoadableChunk {
   public final ExoFormat callback;
   public final int priority;
   public boolean finished;
   public long position;

   public ProgressiveLoadingChunk(DataSource2 dataSource, final DataSpec3 dataSpec, final ExoFormat format, final int trackType, final Object trackSelectionData, final long startUs, final long endUs, final long clippedEndUs, final int priority, ExoFormat callback) {
      super(dataSource, dataSpec, format, trackType, trackSelectionData, startUs, endUs, -9223372036854775807L, -9223372036854775807L, clippedEndUs);
      this.priority = priority;
      this.callback = callback;
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final boolean isFinished() {
      return this.finished;
   }

   @Override
   public final void load() throws IOException {
      CountingDataSource source = this.dataSource;
      ChunkOutput output = this.output;

      GeneralUtils.verifyNotNull(output);
      SampleBuffer[] buffers = output.buffers;
      int count = buffers.length;

      // Only buffers with a nonzero offset are reset, and each of those is flagged as changed.
      for(int index = 0; index < count; ++index) {
         SampleBuffer buffer = buffers[index];
         if (buffer.timeOffset != 0L) {
            buffer.timeOffset = 0L;
            buffer.offsetChanged = true;
         }
      }

      TrackOutput track = output.track(this.priority);
      track.setFormat(this.callback);

      SourceInput input;
      try {
         // Opening at the saved position lets a repeated load skip bytes already appended.
         long length = source.open(this.dataSpec.withPosition(this.position));
         // an unknown length (-1) stays unknown, a known one is counted from the start of the data
         if (length != -1L) {
            length += this.position;
         }
         input = new SourceInput(this.dataSource, this.position, length);
      } catch (Throwable e) {
         DataSourceUtils.closeQuietly(source);
         throw e;
      }

      int result = 0;
      try {
         // Each pass first adds the bytes from the previous append to position, so appends of 4096
         // and then 1000 before -1 leave it at 5096.
         while(result != -1) {
            this.position += result;
            result = track.appendData(input, Integer.MAX_VALUE, true);
         }

         // The single sample starts at the chunk start time, has flags 1 and a size equal to the
         // total byte count, cast to int.
         track.sampleMetadata(this.startTime, 1, (int) this.position, 0, null);
      } catch (Throwable e) {
         DataSourceUtils.closeQuietly(source);
         throw e;
      }

      // The source is also closed after a successful read, and finished is set only here, so a
      // load that throws leaves isFinished false.
      DataSourceUtils.closeQuietly(source);
      this.finished = true;
   }
}
