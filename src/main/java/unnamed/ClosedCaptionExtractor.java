/*
 * Turns a list of caption formats into matching track outputs and feeds caption payloads from user
 * data to them. createTracks registers one output per format, checks that the format is CEA-608 or
 * CEA-708, and copies its language, selection flags, accessibility channel and initialization data
 * into a new format. consumeUserData then filters each payload by its header and passes the rest,
 * with the outputs array, to SeiReader. The outputs stay null until createTracks has run, so
 * createTracks has to come first.
 */
package unnamed;

import java.util.List;

public final class ClosedCaptionExtractor {
    public final List<ExoFormat> formats;
    public final TrackOutput[] outputs;

    public ClosedCaptionExtractor(List<ExoFormat> list) {
        this.formats = list;
        this.outputs = new TrackOutput[list.size()];
    }

    public final void consumeUserData(long timeUs, ParsableByteArray userDataPayload) {
        // The header needs 9 bytes, made of two 4-byte ints and one type byte; shorter payloads
        // are ignored.
        if (userDataPayload.bytesLeft() < 9) {
            return;
        }
        int startCode = userDataPayload.readInt();
        int identifier = userDataPayload.readInt();
        int type = userDataPayload.readUnsignedByte();
        // User data start code, then the "GA94" identifier and the caption data type.
        if (startCode != 434 || identifier != 1195456820 || type != 3) {
            return;
        }
        SeiReader.consumeCaptionData(timeUs, userDataPayload, this.outputs);
    }

    public final void createTracks(TrackSink output, TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] trackOutputs = this.outputs;
            if (i >= trackOutputs.length) {
                return;
            }
            // Each format gets a fresh id from the generator, and that id is used for both the
            // track and its format.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackOutput trackOutput = output.track(idGenerator.trackId, 3);
            ExoFormat channelFormat = this.formats.get(i);
            String mimeType = channelFormat.mimeType;
            Checks.require("Invalid closed caption mime type provided: " + mimeType, ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)));
            ExoFormat.Builder builder = new ExoFormat.Builder();
            idGenerator.checkInitialized();
            builder.id = idGenerator.formatId;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = channelFormat.selectionFlags;
            builder.language = channelFormat.language;
            builder.accessibilityChannel = channelFormat.accessibilityChannel;
            builder.initializationData = channelFormat.initializationData;
            trackOutput.setFormat(new ExoFormat(builder));
            trackOutputs[i] = trackOutput;
            i++;
        }
    }

}
