/*
 * Completes a Play services task with the Bundle delivered to the stub's result callback.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback2 extends BundleCallbackStub {
    public final TaskCompletionSource taskSource;

    public TaskResultCallback2(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    /**
     * A TaskCompletionSource accepts only one result, so a second callback would throw
     * IllegalStateException.
     */
    @Override // unnamed.BundleCallbackStub
    public final void onBundleResult(Bundle bundle) {
        this.taskSource.setResult(bundle);
    }
}
