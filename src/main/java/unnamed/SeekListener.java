package unnamed;

/** What can be sent to a position (LambdaAdapter kind 24 rewinds a PlayerEngine to 0). */
public interface SeekListener {
    void seekTo(long positionMs);
}
