package unnamed;

/**
 * Ends the VOD library's wait for the home category cache 2.5 s after loading started
 * (VodLibraryFragment.onViewCreated): the tabs are shown with what is there. finishLoading runs
 * once per view, so a load that finished meanwhile makes this do nothing.
 */
public final class LoadTimeoutRunnable implements Runnable {
    public final VodLibraryFragment fragment;

    public LoadTimeoutRunnable(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.isAdded() && fragment.rootView != null) {
                fragment.finishLoading();
            }
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }
}
