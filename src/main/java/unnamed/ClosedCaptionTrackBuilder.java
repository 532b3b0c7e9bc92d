/*
 * For each format, in list order, createTracks asks the sink for a track of type 3 under a freshly
 * generated id and rejects MIME types other than CEA-608 and CEA-708. It gives the track a format
 * copied from the source, using the generator's format id when the source has none. Each output is
 * kept in tracks at the same index as its format.
 */
package unnamed;

import java.util.List;

/**
 * Creates one closed caption track per given format.
 */
public final class ClosedCaptionTrackBuilder {
    public final List<ExoFormat> formats;
    public final TrackOutput[] tracks;

    public ClosedCaptionTrackBuilder(List<ExoFormat> list) {
        this.formats = list;
        // Sized once here, so formats added to the list later get no track.
        tracks = new TrackOutput[list.size()];
    }

    public final void createTracks(TrackSink trackSink, TrackIdGenerator trackIds) {
        for (int i = 0; i < tracks.length; i++) {
            trackIds.generateNewId();
            trackIds.checkInitialized();
            TrackOutput output = trackSink.track(trackIds.trackId, 3);
            ExoFormat format = this.formats.get(i);
            String mimeType = format.mimeType;
            boolean z = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            GeneralUtils.checkArgument("Invalid closed caption mime type provided: " + mimeType, z);
            String str = format.id;
            if (str == null) {
                trackIds.checkInitialized();
                str = trackIds.formatId;
            }
            ExoFormat.Builder builder = new ExoFormat.Builder();
            builder.id = str;
            builder.mimeType = mimeType;
            builder.flags = format.flags;
            builder.label = format.label;
            builder.channel = format.channel;
            builder.extraData = format.extraData;
            output.setFormat(new ExoFormat(builder));
            tracks[i] = output;
        }
    }

}
