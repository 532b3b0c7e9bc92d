/*
 * Holds a short array, stored through ByteArrayUtils.copy, in a FlaggedBase built with true.
 */
package unnamed;

public final class ShortArrayPayload extends FlaggedBase  {
    public final short[] shorts;

    public ShortArrayPayload(final short[] array) {
        super(true);
        shorts = ByteArrayUtils.copy(array);
    }
}
