/*
 * Builds StringValueMessage values, handing its starting default instance to BaseHolder.
 */
package unnamed;

/** The builder of StringValueMessage. */
public final class StringValueMessageBuilder extends BaseHolder<StringValueMessage, StringValueMessageBuilder> implements SessionProvider {
    public StringValueMessageBuilder(StringValueMessage defaultInstance) {
        super(defaultInstance);
    }
}
