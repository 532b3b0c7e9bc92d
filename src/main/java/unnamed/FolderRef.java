package unnamed;

/** A folder of a remote media library: the provider that lists it, the folder's id there and the
 * number of items the provider reports in it. */
public final class FolderRef {
    public final String provider;
    public final String folder;
    public final int count;

    public FolderRef(String provider, String folder, int count) {
        this.provider = provider;
        this.folder = folder;
        this.count = count;
    }
}
