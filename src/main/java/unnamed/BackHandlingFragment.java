package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A main-screen page that takes the back press before the main screen does (MainActivity offers it
 * while the page is active, not closing, attached to a window and visible).
 */
public abstract class BackHandlingFragment extends BaseFragment {

    /** Added to a living activity and not detached. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing();
    }

    /** Being removed, or its activity is finishing. */
    public boolean isClosing() {
        FragmentActivity activity = getActivity();
        return isRemoving() || (activity != null && activity.isFinishing());
    }

    /** True when the page used the back press (for instance to leave a sub-level of its own). */
    public abstract boolean handleBack();
}
