/*
 * Builds PageTimingMessage instances from the default instance handed to BaseHolder.
 */
package unnamed;

/** The builder of PageTimingMessage. */
public final class PageTimingBuilder extends BaseHolder<PageTimingMessage, PageTimingBuilder> implements SessionProvider {
    public PageTimingBuilder(PageTimingMessage defaultInstance) {
        super(defaultInstance);
    }
}
