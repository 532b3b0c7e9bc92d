package unnamed;

/**
 * A lite message (a format's default instance, as UnavailableFormat hands it out): its serialized
 * size and a builder. Its base is the tree's message-or-builder role (SessionProvider, which the
 * generated messages implement beside GeneratedMessageLite; was nba) and its builder BaseHolder (was s8a).
 */
public interface PlaybackTrackProvider extends SessionProvider {

    int getTrackCount();

    BaseHolder getTrackInfo();
}
