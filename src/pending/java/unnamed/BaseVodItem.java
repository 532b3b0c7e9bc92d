package unnamed;

/** A VOD library that the catalog lists: its id, its kind of source and its label. */
public abstract class BaseVodItem {

    public abstract String getId();

    public abstract int getKind();

    public abstract String getLabel();
}
