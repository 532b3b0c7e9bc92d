package unnamed;

public interface SeekMap2 extends SeekMap3 {
    long getDurationUs();

    long getSeekPoints(long timeUs);

    int getTrackCount();
}
