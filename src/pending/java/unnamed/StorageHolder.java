package unnamed;

public final class StorageHolder {
    public final Closeables storage;

    public StorageHolder(Closeables storage) {
        this.storage = storage;
    }
}
