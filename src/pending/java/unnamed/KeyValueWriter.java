/*
 * A BaseTask whose process sets the builder's proto value to "E", then replaces it with a string
 * obtained once from a reflective static call. That string is cached for all instances. The first
 * caller fills cachedValue under double-checked locking on lock, and volatile makes the write
 * visible to threads that skip the lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class KeyValueWriter extends BaseTask {
    public static final Object lock = new Object();
    public static volatile String cachedValue;

    public KeyValueWriter(TaskContext context, TaskCallback callback, int i) {
        super(context, "496dpPiVBlKLJl+6GqQcdxxWKnNUTzi6YOwAhFFFD6beVSeyQO/1LvIZEYZZJ0Qz", "c4v1i/raIY0Ei0Tuq9iaU99feAhkgfxr3x1mgUKZTmQ=", callback, i, 1);
    }

    @Override
    public final void process() throws IllegalAccessException, InvocationTargetException {
        this.builder.copyOnWrite();
        ProtoHolder.setValue((ProtoHolder) this.builder.instance, "E");
        // If the reflective call throws, the exception propagates and cachedValue stays null, so
        // the next run tries again.
        if (cachedValue == null) {
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (String) method.invoke(null, null);
                }
            }
        }
        synchronized (this.builder) {
            this.builder.copyOnWrite();
            ProtoHolder.setValue((ProtoHolder) this.builder.instance, cachedValue);
        }
    }
}
