package unnamed;

/**
 * A track's media format as a smooth-streaming manifest gives it (SmoothStreamingManifest.TrackElement): its id, MIME type, video
 * size and frame rate, audio channel count and sample rate, bitrate, language and codecs.
 */
public final class ManifestTrackFormat {
    public final String id;
    public final String mimeType;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final String language;
    public final String codecs;

    public ManifestTrackFormat(String id, String mimeType, int width, int height, float frameRate, int channelCount,
               int sampleRate, int bitrate, String language, String codecs) {
        this.id = id;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
        this.language = language;
        this.codecs = codecs;
    }
}
