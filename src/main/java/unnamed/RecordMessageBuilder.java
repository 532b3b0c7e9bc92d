/*
 * Builds RecordMessage values, starting from the default instance it hands to BaseHolder.
 */
package unnamed;

/** The builder of RecordMessage. */
public final class RecordMessageBuilder extends BaseHolder<RecordMessage, RecordMessageBuilder> implements SessionProvider {
    public RecordMessageBuilder(RecordMessage defaultInstance) {
        super(defaultInstance);
    }
}
