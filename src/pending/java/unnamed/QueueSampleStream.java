/*
 * Exposes one track of a SampleQueueOwner as an ExoPlayer SampleStream. isReady, readData and
 * skipData all return early while the owner has a reset pending. Otherwise they work on that
 * track's SampleQueue between readIndex and writeIndex, holding the queue's monitor. readData
 * returns -5 when a format is delivered, -4 when a sample or end of stream is delivered, and -3
 * when nothing is available. skipData advances the read position by a number of samples. Both call
 * onReadSampleEnd when they deliver nothing.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleQueue;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.source.SampleStream;

import com.google.android.exoplayer2.FormatHolder;

import java.io.IOException;

public final class QueueSampleStream implements SampleStream {
    public final SampleQueueOwner parent;
    public final int trackIndex;

    public QueueSampleStream(SampleQueueOwner sampleQueueOwner, int i2) {
        this.parent = sampleQueueOwner;
        this.trackIndex = i2;
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        SampleQueueOwner sampleQueueOwner = this.parent;
        // Ready means the queue has a sample to read, or, once loading has finished, an end of
        // stream to report.
        return !sampleQueueOwner.isPendingReset() && sampleQueueOwner.sampleQueues[this.trackIndex].hasNextSample(sampleQueueOwner.loadingFinished);
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() throws IOException {
        // Up to 3 retries are tolerated, or 6 when the owner's state is 7. A chunk error is thrown
        // only when retryCount exceeds that limit; for example, state 7 with 5 retries does not
        // throw.
        int i2 = 3;
        int i3 = this.trackIndex;
        SampleQueueOwner sampleQueueOwner = this.parent;
        ErrorHolder errorHolder = sampleQueueOwner.sampleQueues[i3].loadError;
        if (errorHolder != null) {
            // The queue's own load error is checked first and is rethrown before any loader error.
            throw ((ErrorException) errorHolder.throwable);
        }
        if (sampleQueueOwner.state == 7) {
            i2 = 6;
        }
        ChunkLoader chunkLoader = sampleQueueOwner.chunkLoader;
        IOException iOException = chunkLoader.fatalError;
        if (iOException != null) {
            throw iOException;
        }
        LoadingChunk loadingChunk = chunkLoader.loadingChunk;
        if (loadingChunk != null) {
            IOException iOException2 = loadingChunk.error;
            if (iOException2 != null && loadingChunk.retryCount > i2) {
                throw iOException2;
            }
        }
    }

    @Override // unnamed.SampleStream
    public final int readData(ExtractorHolder extractorHolder, DecoderInputBuffer decoderInputBuffer, int i2) {
        SampleQueueOwner sampleQueueOwner = this.parent;
        int i4 = this.trackIndex;
        if (sampleQueueOwner.isPendingReset()) {
            return -3;
        }
        sampleQueueOwner.maybeUpdateTrack(i4);
        SampleQueue sampleQueue = sampleQueueOwner.sampleQueues[i4];
        boolean z = sampleQueueOwner.loadingFinished;
        sampleQueue.getClass();
        // Bit 2 forces the format to be delivered even if it is unchanged; below, bit 1 reads
        // without consuming the sample and bit 4 consumes it without copying its data.
        boolean z2 = (i2 & 2) != 0;
        FormatHolder formatHolder = sampleQueue.formatHolder;
        int i5;
        synchronized (sampleQueue) {
            decoderInputBuffer.formatRequired = false;
            if (sampleQueue.readIndex != sampleQueue.writeIndex) {
                Format2 format2 = ((SampleHolder) sampleQueue.holders.get(sampleQueue.firstIndex + sampleQueue.readIndex)).format;
                // When the next sample has a new format, or a format is forced, the format is
                // returned first and the sample stays queued for the next call.
                if (z2 || format2 != sampleQueue.downstreamFormat) {
                    sampleQueue.readFormatInto(format2, extractorHolder);
                    i5 = -5;
                } else {
                    int relativeIndex = sampleQueue.getRelativeIndex(sampleQueue.readIndex);
                    if (sampleQueue.loadError == null) {
                        int flags = sampleQueue.flagsArray[relativeIndex];
                        decoderInputBuffer.flags = flags;
                        // The final queued sample gets the 0x20000000 flag once loading or
                        // upstream has finished, which tells the reader it is the last sample.
                        if (sampleQueue.readIndex == sampleQueue.writeIndex - 1 && (z || sampleQueue.upstreamFinished)) {
                            decoderInputBuffer.flags = 0x20000000 | flags;
                        }
                        decoderInputBuffer.timeUs = sampleQueue.timesUs[relativeIndex];
                        // The size, offset and crypto data are staged in the queue's formatHolder
                        // for the readSample call below.
                        formatHolder.flags = sampleQueue.sizes[relativeIndex];
                        formatHolder.offset = sampleQueue.offsets[relativeIndex];
                        formatHolder.cryptoInfo = sampleQueue.cryptoDatas[relativeIndex];
                        i5 = -4;
                    } else {
                        // While the queue has a load error, the sample is withheld and
                        // formatRequired is set instead.
                        decoderInputBuffer.formatRequired = true;
                        i5 = -3;
                    }
                }
            } else if (z || sampleQueue.upstreamFinished) {
                // An empty queue after loading has finished reports end of stream (flag 4) with
                // timeUs at Long.MIN_VALUE.
                decoderInputBuffer.flags = 4;
                decoderInputBuffer.timeUs = Long.MIN_VALUE;
                i5 = -4;
            } else {
                Format2 format22 = sampleQueue.upstreamFormat;
                if (format22 != null && (z2 || format22 != sampleQueue.downstreamFormat)) {
                    sampleQueue.readFormatInto(format22, extractorHolder);
                    i5 = -5;
                } else {
                    i5 = -3;
                }
            }
        }
        if (i5 == -4) {
            // End-of-stream buffers carry no data, so nothing is read and readIndex does not move.
            if (!decoderInputBuffer.isFlagSet(4)) {
                boolean z6 = (i2 & 1) != 0;
                if ((i2 & 4) == 0) {
                    SampleDataReader sampleDataReader = sampleQueue.dataReader;
                    FormatHolder formatHolder2 = sampleQueue.formatHolder;
                    // In peek mode the sample is copied but neither the reader's offset nor
                    // readIndex advances, so the next read returns the same sample.
                    if (z6) {
                        ParsableByteArray parsableByteArray2 = sampleDataReader.data;
                        SampleDataReader.readSample(sampleDataReader.offset, decoderInputBuffer, formatHolder2, parsableByteArray2);
                    } else {
                        ParsableByteArray parsableByteArray22 = sampleDataReader.data;
                        sampleDataReader.offset = SampleDataReader.readSample(sampleDataReader.offset, decoderInputBuffer, formatHolder2, parsableByteArray22);
                        sampleQueue.readIndex++;
                    }
                } else if (!z6) {
                    sampleQueue.readIndex++;
                }
            }
        }
        if (i5 == -3) {
            sampleQueueOwner.onReadSampleEnd(i4);
        }
        return i5;
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        SampleQueueOwner sampleQueueOwner = this.parent;
        int i2 = this.trackIndex;
        if (sampleQueueOwner.isPendingReset()) {
            return 0;
        }
        sampleQueueOwner.maybeUpdateTrack(i2);
        SampleQueue sampleQueue = sampleQueueOwner.sampleQueues[i2];
        boolean z = sampleQueueOwner.loadingFinished;
        int i3 = 0;
        synchronized (sampleQueue) {
            int readIndex = sampleQueue.readIndex;
            int relativeIndex = sampleQueue.getRelativeIndex(readIndex);
            int writeIndex = sampleQueue.writeIndex;
            // Nothing is skipped when the queue is empty or when j lies before the current
            // sample's time.
            if ((sampleQueue.readIndex != writeIndex) && j >= sampleQueue.timesUs[relativeIndex]) {
                // When j is past the largest queued time and loading has finished, every remaining
                // sample is skipped; otherwise advanceTo counts samples up to j, and its -1 result
                // leaves the count at 0.
                int advanceTo = j > sampleQueue.largestQueuedTimeUs && z ? writeIndex - readIndex : sampleQueue.advanceTo(relativeIndex, writeIndex - readIndex, j, true);
                if (advanceTo != -1) {
                    i3 = advanceTo;
                }
            }
        }
        synchronized (sampleQueue) {
            boolean z2 = true;
            // The monitor is released between the two blocks, so the count is checked again
            // against the current indices; checkState throws if it no longer fits.
            if (i3 < 0 || sampleQueue.readIndex + i3 > sampleQueue.writeIndex) {
                z2 = false;
            }
            SharedUtils.checkState(z2);
            sampleQueue.readIndex += i3;
        }
        if (i3 == 0) {
            sampleQueueOwner.onReadSampleEnd(i2);
            return 0;
        }
        return i3;
    }
}
