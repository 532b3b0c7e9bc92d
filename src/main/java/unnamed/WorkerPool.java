package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The pool's workers by key (DeferredTask5's default kind stops them and lets PoolTimerTask clear the pool). */
public final class WorkerPool {
    public final ConcurrentHashMap<Object, Worker> workers = new ConcurrentHashMap<>();
}
