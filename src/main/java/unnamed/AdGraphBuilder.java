package unnamed;

import android.view.View;

/**
 * A stand-in for the ad SDK's internals: the component-builder and view-binding roles that
 * SubtitleCueBuilder plays in the ad graph beside its subtitle role (Schedule).
 */
public interface AdGraphBuilder {
    void release();

    void onDestroy();

    AppComponent createController();

    ConfigBuilder2 withIds(FileStorage ids);

    ConfigBuilder2 withTags(RequestSpec tags);

    void bindView(View target);
}
