/*
 * Deferred task that opens the given folder in the library's Folders tab. It acts only when a
 * folder was given and the fragment is still added with a live root view, and it logs any
 * exception instead of throwing it.
 */
package unnamed;

public final class OpenFolderRunnable implements Runnable {

    public final VodItem folder;

    public final VodLibraryFragment owner;

    @Override
    public final void run() {
        VodLibraryFragment vodLibraryFragment = this.owner;
        try {
            if (folder != null && vodLibraryFragment.isAdded() && vodLibraryFragment.rootView != null) {
                // Mask 10 drops the default argument and sub-folder and keeps only the folder.
                VodLibraryFragment.openTab$default(vodLibraryFragment, VodTab.Folders, null, folder, null, 10);
            }
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }

    public OpenFolderRunnable(VodItem vodItem, VodLibraryFragment vodLibraryFragment) {
        this.folder = vodItem;
        this.owner = vodLibraryFragment;
    }
}
