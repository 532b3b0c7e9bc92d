/*
 * Stand-in for the Tracer crash-reporting SDK's heap-dump worker
 * (ru.ok.tracer.heap.dumps.exceptions.ShrinkDumpWorker), which is not served. The dump it would shrink
 * and send has no service to go to here, so the work fails and the dump stays where it is.
 */
package ru.ok.tracer.heap.dumps.exceptions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ShrinkDumpWorker extends Worker {
    public ShrinkDumpWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.failure();
    }
}
