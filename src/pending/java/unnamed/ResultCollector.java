/*
 * Turns the tracks of an HlsPlaylistData into selections appended to a StreamSelector's results
 * list, looking only at segments whose index equals this collector's type. For type 1 the tracks
 * are taken in an order from FormatSorter when hasAudio is set. When there are several tracks and
 * the selector has spatialAudio, one bundled selection covering them all is added before the
 * per-track ones. Every other type yields one selection per track in array order.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects the selections for all segments of one track type into a {@link StreamSelector}.
 */
public final class ResultCollector {
  public final int type;
  public final boolean hasAudio;
  public final Context context;

  public ResultCollector(int type, Context context, boolean hasAudio) {
    this.context = context;
    this.type = type;
    this.hasAudio = hasAudio;
  }

  /**
   * Adds a selection for each track of every segment whose index matches this collector's type.
   *
   * @param hlsPlaylistData The {@link HlsPlaylistData}.
   * @param selector The {@link StreamSelector} that receives the selections.
   */
  public void collectResults(HlsPlaylistData hlsPlaylistData, StreamSelector selector)
      throws IOException {
    ArrayList<StreamSelector.Selection> results = selector.results;
    for (int i = 0; i < hlsPlaylistData.segments.length; i++) {
      HlsPlaylistData.Segment segment = hlsPlaylistData.segments[i];
      HlsPlaylistData.TrackRendition[] renditions = segment.tracks;
      if (segment.index == type) {
        if (type == 1) {
          int[] allIndices;
          if (hasAudio) {
            allIndices = FormatSorter.sortedIndices(context, Arrays.asList(renditions), false);
          } else {
            // Without hasAudio the order is the identity, for example [0, 1, 2] for three
            // renditions.
            allIndices = new int[renditions.length];
            for (int j = 0; j < renditions.length; j++) {
              allIndices[j] = j;
            }
          }

          int length = allIndices.length;
          // Several tracks are also offered together as one bundled selection.
          if (length > 1 && selector.spatialAudio != null) {
            HlsPlaylistData.Segment segment2 = hlsPlaylistData.segments[i];
            VideoTrackInfo[] trackInfos = new VideoTrackInfo[allIndices.length];
            TrackFormat stereoAudioFormat = null;
            int maxSpatialAudioChannelCount = -1;
            int maxSpatialAudioNumSamples = -1;
            for (int j = 0; j < allIndices.length; j++) {
              int index = allIndices[j];
              trackInfos[j] = segment2.tracks[index].format;

              TrackFormat trackFormat = selector.getTrackFormat(hlsPlaylistData, i, index);
              int rateHz = trackFormat.sampleRate;
              // The first track always sets the format; later ones replace it only with a strictly
              // higher sample rate, so rates 44100, 48000, 48000 pick the second.
              if (stereoAudioFormat == null || rateHz > maxSpatialAudioNumSamples) {
                stereoAudioFormat = trackFormat;
              }
              // Channel count and sample rate maxima are tracked separately and may come from
              // different tracks.
              maxSpatialAudioChannelCount =
                  Math.max(maxSpatialAudioChannelCount, trackFormat.channelCount);
              maxSpatialAudioNumSamples = Math.max(maxSpatialAudioNumSamples, rateHz);
            }

            // After sorting, trackInfos no longer follows allIndices order.
            Arrays.sort(trackInfos, new VideoTrackInfo.PriorityComparator());

            TrackFormat bundledSpatialAudioFormat =
                stereoAudioFormat.copyWithoutId();
            // The bundled entry goes in ahead of the individual selections for the same segment.
            results.add(
                new StreamSelector.Selection(
                    bundledSpatialAudioFormat,
                    i,
                    trackInfos,
                    maxSpatialAudioChannelCount,
                    maxSpatialAudioNumSamples));
          }

          // Per-track selections follow the allIndices order, whether sorted or identity.
          for (int j = 0; j < length; j++) {
            int index = allIndices[j];
            TrackFormat trackFormat = selector.getTrackFormat(hlsPlaylistData, i, index);
            VideoTrackInfo trackInfo =
                hlsPlaylistData.segments[i].tracks[index].format;
            results.add(new StreamSelector.Selection(trackFormat, i, trackInfo));
          }
        } else {
          // Other types skip sorting and bundling.
          for (int j = 0; j < renditions.length; j++) {
            TrackFormat trackFormat = selector.getTrackFormat(hlsPlaylistData, i, j);
            VideoTrackInfo trackInfo =
                hlsPlaylistData.segments[i].tracks[j].format;
            results.add(new StreamSelector.Selection(trackFormat, i, trackInfo));
          }
        }
      }
    }
  }
}
