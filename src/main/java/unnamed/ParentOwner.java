package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's screens, on androidx's Fragment: the view that onCreateView gave, under
 * the name the screens read, while it stands; whether the fragment is attached; and its activity.
 */
public abstract class ParentOwner extends Fragment {
    /** The fragment's view from onViewCreated to onDestroyView, else null. */
    public View rootView;
    /** The saved view state waiting to be restored, and the holder it is restored into. */
    public final StateHolder holder = new StateHolder();
    public Bundle savedState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /** True while the fragment is added to its activity. */
    public final boolean isAttached() {
        return isAdded();
    }

    /** The activity the fragment is attached to, or null. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }
}
