package unnamed;

public interface SeekMap2 extends SeekMap3 {
    long getDataEndPosition();

    long getTimeUs(long position);

    int getAverageBitrate();
}
