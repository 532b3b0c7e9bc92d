package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** A lock that several users share. */
public final class Lock2 extends ReentrantLock {
}
