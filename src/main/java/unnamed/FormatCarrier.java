package unnamed;

/** Something that carries a media format (SmoothStreamingManifest.TrackElement, a track of a smooth-streaming manifest). */
public interface FormatCarrier {
    ManifestTrackFormat getFormat();
}
