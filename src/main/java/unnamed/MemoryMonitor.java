/*
 * Decides whether the process should act as if memory were low. It combines a heap check on every
 * call with a system check through ActivityManager, run at most once per 3 seconds. Results live
 * in static volatile flags, and each flag uses hysteresis so it does not flip back and forth near
 * its threshold.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.SystemClock;

public final class MemoryMonitor {
    public static volatile boolean isLowMemory;
    public static volatile boolean isSystemLowMemory;
    public static volatile SystemMemory systemMemory = SystemMemory.INSTANCE;
    /**
     * Both timestamps start at -2^62, so the first system check always runs and the
     * lastLowMemoryTime test stays false until that field is set. Using half of Long.MIN_VALUE
     * keeps the subtraction from overflowing.
     */
    public static volatile long lastCheckTime = -4611686018427387904L;
    public static volatile long lastLowMemoryTime = -4611686018427387904L;

    public static boolean checkMemory(boolean onlySystemMemory) {
        SystemMemory memory = MemoryMonitor.systemMemory;
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long maxMemory = Runtime.getRuntime().maxMemory();
        Runtime runtime = Runtime.getRuntime();
        long freeHeap = maxMemory - (runtime.totalMemory() - runtime.freeMemory());
        // The reserve is the larger of 64 MiB and a quarter of maxMemory. With a 512 MiB heap it
        // is 128 MiB, so the flag sets below 128 MiB free and clears only at 152 MiB.
        long reserve = Math.max(67108864L, Runtime.getRuntime().maxMemory() / 4L);
        boolean wasLow = isLowMemory;
        // once low, an extra 24 MiB must be free before the flag clears
        boolean z = wasLow ? freeHeap < reserve + 25165824L : freeHeap < reserve;
        if (z != isLowMemory) {
            isLowMemory = z;
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
        }
        // The parameter turns the system check on. The timestamp is updated before querying, so a
        // failed query still waits 3 seconds before the next try.
        if (onlySystemMemory && currentTimeMillis - lastCheckTime >= 3000L) {
            lastCheckTime = currentTimeMillis;
            MemoryInfo info;
            // Locked because every caller reuses the single static MemoryInfo object; an exception
            // leaves info null and the system flag unchanged.
            synchronized (memory) {
                info = null;
                try {
                    ActivityManager activityManager = (ActivityManager) SystemMemory.activityManager.getValue();
                    ActivityManager.MemoryInfo memoryInfo = SystemMemory.memoryInfo;
                    activityManager.getMemoryInfo(memoryInfo);
                    info = new MemoryInfo(memoryInfo.availMem - memoryInfo.threshold, memoryInfo.lowMemory);
                } catch (Exception e) {
                }
            }
            if (info != null) {
                boolean z2;
                if (!info.lowMemory) {
                    boolean wasSystemLow = isSystemLowMemory;
                    long available = info.availableBytes;
                    // once low, 32 MiB above the threshold are needed before the flag clears
                    z2 = wasSystemLow ? available < 33554432L : available < 0L;
                } else {
                    z2 = true;
                }
                if (z2 != isSystemLowMemory) {
                    isSystemLowMemory = z2;
                    SynchronizedLazyImpl handler2 = TaskUtils.mainHandler;
                }
            }
        }
        // True if the heap is low, the system is low, or the current time is still before
        // lastLowMemoryTime.
        return z || isSystemLowMemory || currentTimeMillis < lastLowMemoryTime;
    }

    public static final class SystemMemory {
        public static final SystemMemory INSTANCE = new SystemMemory();
        public static final SynchronizedLazyImpl activityManager;
        public static final ActivityManager.MemoryInfo memoryInfo;

        static {
            TaskSupplier initializer = new TaskSupplier(6);
            activityManager = new SynchronizedLazyImpl<>(initializer);
            memoryInfo = new ActivityManager.MemoryInfo();
        }
    }

    public static final class MemoryInfo {
        public final long availableBytes;
        public final boolean lowMemory;

        public MemoryInfo(long availableBytes, boolean lowMemory) {
            this.availableBytes = availableBytes;
            this.lowMemory = lowMemory;
        }
    }
}
