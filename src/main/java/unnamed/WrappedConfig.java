/*
 * Wraps a CollectionMap of fields by passing it to CollectionMapHolder and adds no behaviour of
 * its own.
 */
package unnamed;

public final class WrappedConfig extends CollectionMapHolder {
    public WrappedConfig(CollectionMap fields) {
        super(fields);
    }
}
