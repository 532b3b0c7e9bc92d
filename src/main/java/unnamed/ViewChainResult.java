package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the ad SDK's view-chain signal (SignalCallable2 kind 0): it keeps the context, the
 * request info and one bundle per ancestor of the ad's view (its type and index_of_child); the
 * key the SDK writes the list under is its own and not rebuilt here, so it writes nothing into
 * the request (as SignalCallback).
 */
public final class ViewChainResult implements BundleWriter {
    public final Context context;
    public final AdRequestInfo requestInfo;
    public final List<Bundle> parents;

    public ViewChainResult(Context context, AdRequestInfo requestInfo, List<Bundle> parents) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.parents = parents;
    }

    @Override
    public void writeExtras(Object target) {
    }

    @Override
    public void writeBundle(Object target) {
    }
}
