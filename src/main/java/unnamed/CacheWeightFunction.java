package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Where a RecyclerOwner's CacheOwner runs its tasks, by kind: 25 (its dispatcher) posts the task to
 * the main thread, 28 (its worker) runs it on the shared scheduler's threads.
 */
public final class CacheWeightFunction implements Function1 {
    public final int kind;

    public CacheWeightFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object task) {
        if (kind == 25) {
            TaskUtils.post((KtFunction0) task);
        } else {
            TaskUtils.execute((KtFunction0) task);
        }
        return UnitObject.instance;
    }
}
