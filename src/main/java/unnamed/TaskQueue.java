package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Runs posted work on a few background threads. A posted action waits under its key; posting the
 * same action again while it waits runs it once. A worker that finds no work for 30 s ends.
 */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue(2);

    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public final HashMap<Object, Item> pending = new HashMap<>();
    public final int maxWorkers;
    /** Workers blocked waiting for work. */
    public int waiting;
    public int workers;

    public TaskQueue(int maxWorkers) {
        this.maxWorkers = maxWorkers;
    }

    /** An action and the condition it runs under when its turn comes. */
    public static final class Item {
        public final Action<Boolean> condition;
        public final Action action;

        public Item(Action<Boolean> condition, Action action) {
            this.condition = condition;
            this.action = action;
        }
    }

    public static void post(TaskQueue taskQueue, Action action) {
        taskQueue.post(action, new Item(() -> Boolean.TRUE, action));
    }

    /** Drops the work still waiting (a full reload, ActionRunner4 kind 4); what runs already goes on. */
    public void clear() {
        synchronized (lock) {
            queue.clear();
            pending.clear();
        }
    }

    public void post(Object key, Item item) {
        synchronized (lock) {
            if (pending.put(key, item) == null) {
                queue.addLast(key);
            }
            if (waiting > 0) {
                lock.notify();
            } else if (workers < maxWorkers) {
                workers++;
                Thread worker = new Thread(new DelayedTaskRunnable(5, this), "task-queue");
                worker.setDaemon(true);
                worker.start();
            }
        }
    }
}
