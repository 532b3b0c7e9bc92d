package unnamed;

public interface PlaybackTrackProvider extends nba {

    int getTrackCount();

    s8a getTrackInfo();
}
