/*
 * Holds a class name, method name and parameter types, and starts a TaskRunner4 on the pool's
 * executor as soon as it is built. The ready latch starts at one, and cachedMethod is volatile, so
 * other threads see it once set.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * DeferredMethod async resolve reflection method
 */
public final class DeferredMethod {
    final public String name;
    final public String methodName;
    final public Class[] paramTypes;
    
    final public TaskContext pool;
    final public CountDownLatch ready = new CountDownLatch(1);
    volatile public Method cachedMethod = null;
    
    public DeferredMethod(TaskContext pool, String name, String methodName, Class... paramTypes) {
        this.pool = pool;
        this.name = name;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
        // The task is submitted last, after every field is assigned, so it never sees an unset
        // field.
        pool.executor.submit(new TaskRunner4(1, this));
    }
}
