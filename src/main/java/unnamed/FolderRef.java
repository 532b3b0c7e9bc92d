package unnamed;

/** A folder of a remote media library: the provider that lists it and the folder's id there. */
public final class FolderRef {
    public final String provider;
    public final String folder;

    public FolderRef(String provider, String folder) {
        this.provider = provider;
        this.folder = folder;
    }
}
