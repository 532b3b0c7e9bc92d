package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.MainController;

public abstract class BaseFragment extends ParentOwner {
    public int getLayoutId() {
        return 0;
    }

    public abstract String getScreenName();

    public boolean shouldFocusOnResume() {
        return !(this instanceof MainController);
    }

    /**
     * Doubles as the page's own back handling: true when the page went back within itself (a
     * folder up, the section that search was opened from), so the main screen does nothing more.
     */
    public boolean isFullscreen() {
        return false;
    }

    /** The main screen's section that this page shows, or null; pages name it under one of these names. */
    public MainController.Screen getScreenType() {
        return null;
    }

    public MainController.Screen getContentType() {
        return null;
    }

    public MainController.Screen getMenuSection() {
        return null;
    }

    /**
     * Gives focus to the page's content; false when it took none. Pages name it under one of
     * these names; focusPage asks each, then the page's view.
     */
    public boolean requestFocus() {
        return false;
    }

    public boolean requestContentFocus() {
        return false;
    }

    public final boolean focusPage() {
        if (requestFocus() || requestContentFocus()) {
            return true;
        }
        View view = this.rootView;
        return view != null && view.requestFocus();
    }

    /** The menu key on this page: a page with its own sort and filter menu shows it. */
    public void showSortFilterMenu() {
    }

    /** The height of the page's category bar, 0 for a page without one. */
    public int getCategoryBarHeight() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTrackers.logEvent("pause_frg", getScreenName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldFocusOnResume()) {
            View view = this.rootView;
            if (view != null) {
                view.requestFocus();
            }
        }
        AnalyticsTrackers.logEvent("resume_frg", getScreenName());
    }
}
