package unnamed;

/**
 * dispatch supplies the timestamp adjuster, output and id generator; deliver passes payload data.
 */
public interface ResponseListener2 {
    void dispatch(TimestampAdjuster pesTimestampAdjuster, TrackSink output, TrackIdGenerator idGenerator);

    void deliver(ParsableByteArray data);
}
