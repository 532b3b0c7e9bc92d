/*
 * Holds a SeriesList under construction, starting from its default instance.
 */
package unnamed;

public final class SeriesListBuilder extends BaseHolder<SeriesList, SeriesListBuilder> implements SessionProvider {
    public SeriesListBuilder() {
        super(SeriesList.getDefaultInstance());
    }
}
