/*
 * Declares no members of its own; its behaviour comes from BaseHolder, which receives the default
 * StringMessage at construction.
 */
package unnamed;

/** The builder of StringMessage. */
public final class StringMessageBuilder extends BaseHolder<StringMessage, StringMessageBuilder> implements SessionProvider {
    public StringMessageBuilder(StringMessage defaultInstance) {
        super(defaultInstance);
    }
}
