/*
 * Takes a PlaybackListener result and ignores it; other types fail the cast.
 */
package unnamed;

public final class EmptyConsumer implements Callback3 {
    @Override
    public void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
