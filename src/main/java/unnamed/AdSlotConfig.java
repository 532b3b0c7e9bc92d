package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A plain stand-in for the ad SDK's internals: the ad slot that ConfigSnapshot hands out for a
 * host, path and scheme. It holds them and loads nothing; no ad is ever really loaded.
 */
public final class AdSlotConfig extends AdSlotController {
    public final String host;
    public final String path;
    public final String scheme;

    public AdSlotConfig(String host, String path, String scheme) {
        this.host = host;
        this.path = path;
        this.scheme = scheme;
    }

    @Override
    public void initialize2(Context context) {
    }

    @Override
    public void bindView(FragmentActivity activity, ViewGroup viewGroup) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        releaseLoader();
    }
}
