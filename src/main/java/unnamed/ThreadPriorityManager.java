/*
 * Adjusts thread priority per thread on TV devices. applyThreadPriority records the thread's
 * original priority once and, while ActiveCounter is active, raises the value to at least 10. On
 * Android's scale, where larger means less favoured, 10 is the background level.
 * restoreThreadPriority puts the recorded value back and clears both thread-locals, so the next
 * apply captures the priority afresh.
 */
package unnamed;

import android.os.Process;

public final class ThreadPriorityManager {
    public static final ThreadLocal<Integer> savedPriority = new ThreadLocal();
    public static final ThreadLocal<Integer> appliedPriority = new ThreadLocal();

    public static void applyThreadPriority() {
        SynchronizedLazyImpl holder = DeviceProfileProvider.deviceInfo;
        // On devices that are not TVs this method does nothing, so restoreThreadPriority then
        // finds nothing saved.
        if (DeviceProfileProvider.resolveUiConfig().tv) {
            ThreadLocal<Integer> threadLocal;
            Integer valueOf;
            ThreadLocal<Integer> threadLocal2 = savedPriority;
            Integer num = threadLocal2.get();
            if (num != null) {
                valueOf = num;
                threadLocal = threadLocal2;
            } else {
                threadLocal = threadLocal2;
                // Read only the first time on each thread, so repeated calls keep the priority
                // from before any change.
                valueOf = Integer.valueOf(Process.getThreadPriority(Process.myTid()));
                threadLocal.set(valueOf);
            }
            int priority = valueOf.intValue();
            if (ActiveCounter.INSTANCE.isActive()) {
                // Example: a saved 0 becomes 10 while active, while a saved 19 stays at 19.
                priority = Math.max(priority, 10);
            }
            ThreadLocal<Integer> applied = appliedPriority;
            Integer num2 = applied.get();
            // The system call is skipped when the target equals the last applied value.
            if (num2 == null || num2.intValue() != priority) {
                Process.setThreadPriority(priority);
                applied.set(priority);
            }
        }
    }

    public static void restoreThreadPriority() {
        ThreadLocal<Integer> threadLocal = savedPriority;
        Integer num = threadLocal.get();
        if (num != null) {
            int intValue = num.intValue();
            ThreadLocal<Integer> applied = appliedPriority;
            Integer num2 = applied.get();
            // The reset is skipped when the applied priority already equals the saved one.
            if (num2 == null || num2.intValue() != intValue) {
                Process.setThreadPriority(intValue);
            }
            // Clearing both values makes a later apply on this thread start over from its
            // then-current priority.
            threadLocal.remove();
            applied.remove();
        }
    }
}
