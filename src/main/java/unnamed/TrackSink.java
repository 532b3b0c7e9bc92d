package unnamed;

/**
 * Where an elementary stream reader gets the output of each track it creates: the output for a
 * track id and track type (1 audio, 2 video, 3 text).
 */
public interface TrackSink {
    TrackOutput track(int id, int type);
}
