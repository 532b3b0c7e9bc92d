package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Told when a background task's future settles (GeneralUtil.registerTask): nothing to do on success,
 * a failure is logged under the task's name.
 */
public final class TaskCallback implements FutureCallback<Object> {
    public final String name;
    public final int kind;

    public TaskCallback(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("TaskCallback", name + " failed", error);
    }
}
