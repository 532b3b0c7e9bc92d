package unnamed;

/**
 * Opens a home entry's "dir:" folder in the VOD library (VodLibraryFragment.setRenderer, kind 8)
 * once the catalog is ready: the Folders tab with the path as its argument, as "tv:" and "cat:"
 * hand theirs.
 */
public final class DirectoryLoader implements Runnable {
    public final String path;
    public final int kind;
    public final VodLibraryFragment fragment;

    public DirectoryLoader(String path, int kind, VodLibraryFragment fragment) {
        this.path = path;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.isAdded()) {
            VodLibraryFragment.openTab$default(this.fragment, VodTab.Folders, this.path, null, null, 12);
        }
    }
}
