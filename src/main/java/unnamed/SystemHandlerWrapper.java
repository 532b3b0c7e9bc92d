package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A handler of the player's clock: posts tasks and sends messages on its looper. The message
 * holders it hands out come from a small shared pool and go back to it once sent.
 */
public final class SystemHandlerWrapper {
    /** The message that the listener sets queue to run their pending events. */
    public static final int MSG_ITERATION = 1;
    private static final int MAX_POOL_SIZE = 50;
    private static final ArrayList<SystemMessage> pool = new ArrayList<>(MAX_POOL_SIZE);

    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    static SystemMessage obtainHolder() {
        synchronized (pool) {
            return pool.isEmpty() ? new SystemMessage(0) : pool.remove(pool.size() - 1);
        }
    }

    public static void recycle(SystemMessage holder) {
        holder.message = null;
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.add(holder);
            }
        }
    }

    public SystemMessage obtainMessage(int what) {
        SystemMessage holder = obtainHolder();
        holder.message = handler.obtainMessage(what);
        return holder;
    }

    /** Whether an iteration message is still waiting. */
    public boolean hasMessages() {
        return handler.hasMessages(MSG_ITERATION);
    }

    public boolean sendAtFront(SystemMessage holder) {
        boolean sent = handler.sendMessageAtFrontOfQueue(holder.message);
        recycle(holder);
        return sent;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
