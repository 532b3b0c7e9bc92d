package unnamed;

public interface SessionHandler {
    void attach(SessionContext context);

    void release();

    TrackOutput3 getItem(int index);

    void setListener(TimeSource cacheKeyFactory4);
}
