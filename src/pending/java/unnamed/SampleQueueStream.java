/*
 * One track's sample stream over a shared SampleStreamWrapper. bind must run once, after the
 * wrapper is prepared. It resolves the track to a channel index, to "no samples", or to an error,
 * and stores the result in state. Afterwards, isReady, skipData and readData delegate to that
 * channel, and readData also trims the wrapper's pending chunk list and announces format changes.
 * The wrapper's channel claims and pending chunks are shared with the other streams of the same
 * wrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class SampleQueueStream implements SampleStream {

  /**
   * Negative state values are markers; any value of zero or more is a claimed index into
   * parent.channels. The RESULT_ codes are return values and are separate, even where a number
   * repeats.
   */
  private static final int STATE_UNBOUND = -1;
  private static final int STATE_ERROR = -2;
  private static final int STATE_NO_SAMPLES = -3;
  private static final int RESULT_NOTHING_READ = -3;
  private static final int RESULT_BUFFER_READ = -4;
  private static final int RESULT_FORMAT_READ = -5;
  private static final int BUFFER_FLAG_END_OF_STREAM = 4;

  public final SampleStreamWrapper parent;
  /**
   * Indexes both parent.trackGroup.groups and parent.sampleStreamIds.
   */
  public final int trackIndex;
  public int state;

  public SampleQueueStream(SampleStreamWrapper parent, int trackIndex) {
    this.parent = parent;
    this.trackIndex = trackIndex;
    state = STATE_UNBOUND;
  }

  @Override
  public void maybeThrowError() throws IOException {
    int state = this.state;
    SampleStreamWrapper parent = this.parent;
    // A failed bind is reported as TrackBindException naming the mime type of the group's first
    // format.
    if (state == STATE_ERROR) {
      parent.assertPrepared();
      TrackGroupList trackGroupArray = parent.trackGroup;
      int trackIndex = this.trackIndex;
      String mimeType =
          trackGroupArray.groups[trackIndex].formats[0].sampleMimeType;
      String message =
          StringConcat.concat("Unable to bind a sample queue to TrackGroup with mime type ", mimeType, ".");

      throw new TrackBindException(message);
    }

    // An unbound stream reports only wrapper errors, a stream with no samples reports none, and a
    // bound stream also reports its channel's error.
    if (state == STATE_UNBOUND) {
      parent.maybeThrowError();
    } else if (state != STATE_NO_SAMPLES) {
      parent.maybeThrowError();
      SampleChannel channel = parent.channels[state];
      channel.maybeThrowError();
    }
  }

  /**
   * State must still be STATE_UNBOUND, so a second bind fails the argument check.
   */
  public void bind() {
    Checks.checkArgument(state == STATE_UNBOUND);
    SampleStreamWrapper parent = this.parent;
    parent.assertPrepared();

    parent.sampleStreamIds.getClass();
    int trackIndex = this.trackIndex;
    int[] ids = parent.sampleStreamIds;
    int streamId = ids[trackIndex];
    int newState;
    // -1 means the track has no channel. That is acceptable only if the group is in
    // allowedFormats, in which case the stream is empty rather than failing.
    if (streamId == -1) {
      if (parent.allowedFormats.contains(parent.trackGroup.groups[trackIndex])) {
        newState = STATE_NO_SAMPLES;
      } else {
        newState = STATE_ERROR;
      }
    } else {
      boolean[] channelClaimed = parent.channelClaimed;
      // A channel may be claimed by one stream only; a second stream mapped to the same id becomes
      // STATE_ERROR.
      if (channelClaimed[streamId] == false) {
        channelClaimed[streamId] = true;
        newState = streamId;
      } else {
        newState = STATE_ERROR;
      }
    }
    state = newState;
  }

  /**
   * True only when state holds a channel index, that is, after a bind that claimed a channel.
   */
  public boolean isBound() {
    int state = this.state;
    return state != STATE_UNBOUND
        && state != STATE_NO_SAMPLES
        && state != STATE_ERROR;
  }

  /**
   * Returns the number of samples skipped. This is 0 when unbound, when the stream has no samples,
   * or while a reset is pending.
   */
  @Override
  public int skipData(long timeUs) {
    if (isBound()) {
      int currentState = this.state;
      SampleStreamWrapper parent = this.parent;
      if (parent.isPendingReset() == false) {
        SampleChannel channel = parent.channels[currentState];
        // advanceTo gives how many samples lie up to timeUs; the actual move happens later, in
        // advanceReadIndex.
        int skipCount = channel.advanceTo(timeUs, parent.loadFlags);
        ArrayList<StreamChunk> pendingChunks = parent.pendingChunks;
        StreamChunk currentChunk = null;
        if (pendingChunks != null) {
          if (!pendingChunks.isEmpty()) {
            currentChunk = (StreamChunk) FormatUtil.getFromEnd(1, pendingChunks);
          }
        } else {
          Iterator<StreamChunk> iterator = pendingChunks.iterator();
          if (iterator.hasNext()) {
            StreamChunk chunk;
            do {
              chunk = iterator.next();
            } while (iterator.hasNext());
            currentChunk = chunk;
          }
        }

        // An incomplete last chunk caps the skip at its end for this channel. For example, a count
        // of 10 with the read index at 40 and an end index of 45 skips only 5.
        if (currentChunk != null && !currentChunk.complete) {
          int blockIndex = channel.getReadIndex();
          int endIndex = currentChunk.getEndIndex(currentState);
          skipCount = Math.min(skipCount, endIndex - blockIndex);
        }

        channel.advanceReadIndex(skipCount);
        return skipCount;
      }
    }

    return 0;
  }

  @Override
  public boolean isReady() {
    // A stream with no samples is always ready, so readData can hand back end of stream at once.
    if (state == STATE_NO_SAMPLES) {
      return true;
    }

    if (!isBound()) {
      return false;
    }

    int currentState = this.state;
    SampleStreamWrapper parent = this.parent;
    return !parent.isPendingReset()
        && parent.channels[currentState].hasData(parent.loadFlags);
  }

  /**
   * Returns RESULT_BUFFER_READ, RESULT_NOTHING_READ, or whatever the channel's readData returns,
   * including RESULT_FORMAT_READ.
   */
  @Override
  public int readData(
      ConnectionState formatHolder, GrowableBuffer readBuffer, int startFlags) {
    // A stream with no samples gets only the end-of-stream flag, at every call.
    if (state == STATE_NO_SAMPLES) {
      readBuffer.addFlag(BUFFER_FLAG_END_OF_STREAM);
      return RESULT_BUFFER_READ;
    }

    if (isBound()) {
      int currentState = this.state;
      SampleStreamWrapper parent = this.parent;
      ArrayList<StreamChunk> pendingChunks = parent.pendingChunks;
      if (parent.isPendingReset() == false) {
        if (!pendingChunks.isEmpty()) {
          // The loop runs to size() - 1, so the last chunk is never dropped and get(0) below
          // always finds a chunk. For example, with four chunks where index 2 matches, chunkCount
          // becomes 2 and chunks 0 and 1 are removed.
          int chunkCount = 0;

          // stop at the first chunk whose track feeds a claimed channel
          search:
          for (int i = 0; i < pendingChunks.size() - 1; i += 1) {
            StreamChunk chunk = pendingChunks.get(i);
            int trackId = chunk.trackId;

            for (int j = 0; j < parent.channels.length; j += 1) {
              boolean claimed = parent.channelClaimed[j];
              if (claimed && parent.channels[j].getUpstreamFormatId() == trackId) {
                break search;
              }
            }
            chunkCount = i + 1;
          }

          ListenerIds.removeRange(pendingChunks, 0, chunkCount);
          StreamChunk firstChunk = pendingChunks.get(0);
          ExoFormat format = firstChunk.format;

          // A format change is announced once per new leading chunk; downstreamFormat is updated
          // so the next call stays quiet.
          boolean sameFormat = format.equals(parent.downstreamFormat);
          if (sameFormat == false) {
            parent.eventDispatcher.notifyFormatChanged(
                parent.id,
                format,
                firstChunk.startTimeUs,
                firstChunk.endTimeUs,
                firstChunk.flags);
          }

          parent.downstreamFormat = format;
        }

        // Samples are held back while the leading chunk is still loading.
        if (!pendingChunks.isEmpty()) {
          StreamChunk firstChunk = pendingChunks.get(0);
          boolean chunkComplete = firstChunk.complete;
          if (chunkComplete == false) {
            return RESULT_NOTHING_READ;
          }
        }

        SampleChannel channels = parent.channels[currentState];
        int readResult = channels.readData(formatHolder, readBuffer, startFlags, parent.loadFlags);

        if (readResult == RESULT_FORMAT_READ) {
          ExoFormat format = formatHolder.sessionState;
          // A format read must supply a non-null format; getClass() throws otherwise.
          format.getClass();

          // Only the primary track merges its format with chunk-level information.
          if (currentState == parent.primaryTrackIndex) {
            SampleChannel channel = parent.channels[currentState];
            int newFormatId = channel.getUpstreamFormatId();
            int prefixIndex = 0;

            // Finds the first pending chunk whose trackId equals the channel's upstream format id.
            while (true) {
              if (prefixIndex < pendingChunks.size()) {
                if (pendingChunks.get(prefixIndex).trackId == newFormatId) {
                  break;
                }
                prefixIndex += 1;
                continue;
              }
              break;
            }

            ExoFormat chunkFormat;
            if (prefixIndex < pendingChunks.size()) {
              chunkFormat = pendingChunks.get(prefixIndex).format;
            } else {
              // With no matching chunk, the wrapper's default format is used and must be non-null.
              chunkFormat = parent.defaultFormat;
              chunkFormat.getClass();
            }

            format = format.withFormat(chunkFormat);
          }

          // The merged format, or the unchanged one for non-primary tracks, is written back for
          // the caller.
          formatHolder.sessionState = format;
        }

        return readResult;
      }
    }

    // Unbound or failed streams, and any stream while a reset is pending, read nothing.
    return RESULT_NOTHING_READ;
  }
}
