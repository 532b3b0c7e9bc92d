/*
 * Passes every second Channel of items, starting at fromIndex, to PriorityGate.process. It runs at
 * thread priority 10 while doing so and restores the previous priority afterwards. Before each
 * item it checks PriorityGate.counter, and it stops as soon as that value differs from this task's
 * generation.
 */
package unnamed;

import android.os.Process;

import java.util.List;

public final class PriorityBatchTask implements Action {
    public final int fromIndex;
    public final List items;
    public final int generation;

    public PriorityBatchTask(int i, int i2, List list) {
        this.fromIndex = i;
        this.items = list;
        this.generation = i2;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.fromIndex;
        List list = this.items;
        // Android priorities are less urgent at higher numbers, so a thread below 10
        // (THREAD_PRIORITY_BACKGROUND) is lowered to 10, and one already at 10 or above is left as
        // it is.
        int priority = Process.getThreadPriority(Process.myTid());
        if (priority < 10) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Process.setThreadPriority(10);
        }
        try {
            // A step of 2 visits every other index starting at fromIndex, and the test below skips
            // the loop when the range is empty.
            kotlin.ranges.IntProgression range = RangeUtils.withStep(RangeUtils.range(i, list.size()), 2);
            int i2 = range.getFirst();
            int i3 = range.getLast();
            int i4 = range.getStep();
            if ((i4 > 0 && i2 <= i3) || (i4 < 0 && i3 <= i2)) {
                // stop as soon as a newer generation has been started
                while (PriorityGate.counter.get() == this.generation) {
                    PriorityGate.process((Channel) list.get(i2));
                    // Comparing with last before stepping keeps the index from going past the end
                    // of the range.
                    if (i2 == i3) {
                        break;
                    }
                    i2 += i4;
                }
            }
        } finally {
            // Runs even if process throws, so the thread never keeps the lowered priority.
            if (z) {
                Process.setThreadPriority(priority);
            }
        }
        return UnitObject.instance;
    }
}
