package unnamed;

/**
 * Where a media session's readData puts the format of a track when it reads one instead of a
 * sample (SessionFactory.MediaSessions.Session.readData).
 */
public final class FormatSlot {
    public TrackFormat format;
}
