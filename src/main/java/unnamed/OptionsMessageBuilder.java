/*
 * Builds an OptionsMessage, starting from the default instance that is passed up to BaseHolder.
 */
package unnamed;

/** The builder of OptionsMessage. */
public final class OptionsMessageBuilder extends BaseHolder<OptionsMessage, OptionsMessageBuilder> implements SessionProvider {
    public OptionsMessageBuilder(OptionsMessage defaultInstance) {
        super(defaultInstance);
    }
}
