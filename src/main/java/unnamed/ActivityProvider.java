package unnamed;


/** Gives the activity that an ad web view is shown in (a part of WebViewHost). */
public interface ActivityProvider {
    android.app.Activity getActivity();
}
