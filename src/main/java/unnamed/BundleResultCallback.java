/*
 * Completes the Tasks TaskCompletionSource with the Bundle handed to onResult, making that Bundle
 * the task's result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleResultCallback extends BaseCallback {
    public final TaskCompletionSource source;

    public BundleResultCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void onResult(Bundle bundle) {
        this.source.setResult(bundle);
    }
}
