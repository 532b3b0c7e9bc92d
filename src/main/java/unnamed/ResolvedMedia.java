package unnamed;

/**
 * What MediaTypeResolver.resolve finds for a VOD item: the series it belongs to, and that series'
 * name, the other name under which the cached list may hold the item's episodes.
 */
public final class ResolvedMedia {
    public final VodItem series;
    public final String altId;

    public ResolvedMedia(VodItem series, String altId) {
        this.series = series;
        this.altId = altId;
    }
}
