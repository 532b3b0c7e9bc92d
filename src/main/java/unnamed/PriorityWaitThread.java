/*
 * Thread that drops itself to the lowest Android priority and then waits on its own monitor
 * forever. A notify only loops back into wait, and only an interrupt ends the thread.
 */
package unnamed;

public final class PriorityWaitThread extends Thread
{
    public PriorityWaitThread(final ThreadGroup group, final String s) {
        super(group, s);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            }
            catch (InterruptedException ex) {}
        }
    }
}
