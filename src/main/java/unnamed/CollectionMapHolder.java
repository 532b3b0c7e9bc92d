package unnamed;

/** A configuration made of a map of fields (WrappedConfig). */
public class CollectionMapHolder {
    public final CollectionMap fields;

    public CollectionMapHolder(CollectionMap fields) {
        this.fields = fields;
    }
}
