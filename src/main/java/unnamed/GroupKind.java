package unnamed;

/**
 * What a VOD library node holds, as MediaTypeResolver classifies it. Callers switch on the
 * ordinals (TitleUtils.toCategory, MediaTypeResolver.findParent), so the order stays fixed.
 */
public enum GroupKind {
    /** a single film */
    Movie,
    /** a series: its children are seasons or episodes */
    Series,
    /** one season of a series */
    Season,
    /** one episode */
    Episode,
    /** a plain folder of items */
    Folder
}
