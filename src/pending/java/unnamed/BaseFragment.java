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

    public boolean isFullscreen() {
        return false;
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
        Analytics2.logEvent("pause_frg", getScreenName());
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
        Analytics2.logEvent("resume_frg", getScreenName());
    }
}
