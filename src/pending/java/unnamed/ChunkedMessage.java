/*
 * Key parameters that also carry a byte array, which the constructor leaves unset.
 */
package unnamed;

public final class ChunkedMessage extends BaseKeyParams {
    public byte[] bytes;

    public ChunkedMessage(boolean hasKey, ParamSource paramSource) {
        super(hasKey, paramSource);
    }
}
