/*
 * Builder type for BatchMessage; it hands the given default instance to BaseHolder.
 */
package unnamed;

/** The builder of BatchMessage. */
public final class BatchMessageBuilder extends BaseHolder<BatchMessage, BatchMessageBuilder> implements SessionProvider {
    public BatchMessageBuilder(BatchMessage defaultInstance) {
        super(defaultInstance);
    }
}
