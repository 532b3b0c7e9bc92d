package unnamed;

import android.app.Fragment;

/**
 * The headless fragment that reports its activity's lifecycle before API 29 (where activities
 * have no pre and post callbacks) to the dispatcher it is given (AppLifecycleOwner's).
 */
public class LifecycleReportFragment extends Fragment {
    /** Touched by callers before they look the fragment up, so the class is loaded. */
    public static final int sentinel = 0;

    /** Told when the activity is created, started and resumed. */
    public interface Dispatcher {
        void onCreate();

        void onStart();

        void onResume();
    }

    public Dispatcher dispatcher;

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (dispatcher != null) {
            dispatcher.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dispatcher != null) {
            dispatcher.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dispatcher != null) {
            dispatcher.onResume();
        }
    }
}
