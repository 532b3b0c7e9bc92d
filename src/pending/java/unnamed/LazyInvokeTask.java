/*
 * Calls a static method by reflection once per process, caches the Long it returns, and writes
 * that value into the callback's message on every computeValue.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LazyInvokeTask extends BaseTask {
    public static volatile Long cachedValue;
    public static final Object lock = new Object();

    public LazyInvokeTask(TaskContext taskContext, TaskCallback taskCallback, int index) {
        super(taskContext, "lCB1qsaFUgDlpQrt2rxj7m3A5YhpggpEdNl1gJJq1my0pJeHpAUzwbqaBzvZY/fJ",
                "bxqysg92iiyTrXcgOUndsxm+L6ljg9XZlLWW9ddD2SQ=", taskCallback, index, 22);
    }

    @Override
    public final void computeValue() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking on the volatile field: the first caller invokes the method under
        // the lock and later callers reuse the cached result. A null result stays uncached and
        // then throws NullPointerException when unboxed below.
        if (cachedValue == null) {
            Object monitor = lock;
            synchronized (monitor) {
                if (cachedValue == null) {
                    cachedValue = (Long) method.invoke(null, (Object[]) null);
                }
            }
        }
        // Locking the callback keeps the ensureMutable call and the write together when several
        // tasks share it.
        synchronized (this.callback) {
            long value = cachedValue;
            this.callback.ensureMutable();
            ProtoHolder.setValue((ProtoHolder) this.callback.instance, value);
        }
    }
}
