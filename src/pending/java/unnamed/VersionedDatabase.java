/*
 * Abstract database base that passes 12 to SerialBase and requires subclasses to supply its
 * primary, secondary, index and cache tables.
 */
package unnamed;

public abstract class VersionedDatabase extends SerialBase {

    public VersionedDatabase() {
        super(12);
    }

    public abstract PrimaryTable getPrimaryTable();
    public abstract SecondaryTable getSecondaryTable();
    public abstract IndexTable getIndexTable();
    public abstract CacheTable getCacheTable();
}
