package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AdSlotController {
    public AdQueueController queueController;
    public InterstitialRequest interstitialRequest;
    public LoaderHandle secondaryLoader;

    public abstract void initialize2(Context context);
    public abstract void bindView(FragmentActivity activity, ViewGroup viewGroup);
    public void onBind(ViewGroup viewGroup) {}
    public abstract void onPause();
    public abstract void onDestroy();

    public void releaseLoader() {
        LoaderHandle handle = this.secondaryLoader;
        if (handle != null) {
            handle.release();
        }
    }
}
