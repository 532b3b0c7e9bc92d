package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Stand-in for the ad SDK's internals: the callback TaskBatch.runAll hangs on each of its ad
 * component futures (kind 17). No ad is loaded here, so it takes either outcome and does nothing.
 */
public final class BatchItemCallback implements FutureCallback<Object> {
    public final int kind;

    public BatchItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
