/*
 * A Binder stub registered under the app set ID callback descriptor; it holds the
 * TaskCompletionSource that backs a caller's task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdTaskCallback extends AbstractBinderStub {
    public final TaskCompletionSource taskSource;

    public AppSetIdTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
