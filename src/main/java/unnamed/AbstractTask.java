package unnamed;

/**
 * A task that runs call once, unless interruptTask already reports its future done, and hands
 * the outcome to set or setException.
 */
public abstract class AbstractTask implements Runnable {

    public abstract Object call() throws Exception;

    public abstract String pendingToString();

    public abstract void set(Object result);

    public abstract void setException(Throwable error);

    public abstract boolean interruptTask();

    @Override
    public final void run() {
        if (interruptTask()) {
            return;
        }
        Object result = null;
        Throwable error = null;
        try {
            result = call();
        } catch (Throwable t) {
            error = t;
        }
        if (interruptTask()) {
            return;
        }
        if (error != null) {
            setException(error);
        } else {
            set(result);
        }
    }

    @Override
    public String toString() {
        return "running=[" + pendingToString() + "]";
    }
}
