package unnamed;

/** Something that carries a media format (ag4.c, a track of a smooth-streaming manifest). */
public interface FormatCarrier {
    ManifestTrackFormat getFormat();
}
