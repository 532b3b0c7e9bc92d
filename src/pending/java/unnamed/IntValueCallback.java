/*
 * Calls setValue with its fixed value on each PlaybackEvents.Handle passed to invoke.
 */
package unnamed;

public final class IntValueCallback implements ListenerList.Consumer2 {
    public final int value;

    public IntValueCallback(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackEvents.Handle) obj).setValue(this.value);
    }
}
