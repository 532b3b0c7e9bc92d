/*
 * Immutable holder for one KeyBase reference, set once in the constructor.
 */
package unnamed;

public final class StorageHolder {
    public final KeyBase storage;

    public StorageHolder(KeyBase storage) {
        this.storage = storage;
    }
}
