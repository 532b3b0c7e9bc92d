package unnamed;

/**
 * The VOD library's delayed tab refresh (VodLibraryFragment.postRefresh, 1.2 s after a library
 * lifecycle callback): as the pause callback's own runnable, the attach and root-view checks come
 * first and a failure is logged rather than thrown on the main thread.
 */
public final class LibraryChangeRunnable implements Runnable {
    public final VodLibraryFragment fragment;

    public LibraryChangeRunnable(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.isAdded() && fragment.rootView != null) {
                fragment.refreshTabs();
            }
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }
}
