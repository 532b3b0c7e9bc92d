package unnamed;

import android.app.Activity;

public final class ActivityLifecycleObserver implements RequestHandler {
    public final BaseActivity2 host;

    @Override
    public final void handleRequest(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        BaseActivity2 tvFeedRepository = this.host;

        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            tvFeedRepository.contextHelper.context = null;
            if (!tvFeedRepository.isChangingConfigurations()) {
                tvFeedRepository.getViewModelStore().clear();
            }
            BaseActivity2.DrawnExecutor drawnExecutor = tvFeedRepository.drawnExecutor;
            Activity activity = tvFeedRepository;
            activity.getWindow().getDecorView().removeCallbacks(drawnExecutor);
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawnExecutor);
        }
    }

    public ActivityLifecycleObserver(BaseActivity2 home2Activity) {
        this.host = home2Activity;
    }
}
