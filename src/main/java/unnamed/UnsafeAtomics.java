/*
 * Implements the compare-and-set and plain-store operations of FutureAtomicHelper on future and
 * waiter objects, using sun.misc.Unsafe and precomputed field offsets. The static block first
 * obtains an Unsafe instance. It tries the direct getter, then AccessController.doPrivileged, then
 * a scan of Unsafe's own fields. It then records five offsets: three in AbstractFutureState and
 * two in Waiter. The CAS methods pass UNSAFE and an offset to UnsafeHelper.compareAndSetField, and
 * the two get-and-set methods loop on those CAS methods until their swap succeeds.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends FutureAtomicHelper {
    public static final long listenersOffset;
    public static final long waiterNextOffset;
    public static final long waiterThreadOffset;
    public static final long waitersOffset;

    public static final Unsafe UNSAFE;

    public static final long valueOffset;

    static {
        Unsafe unsafe;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long waiterThread = 0L;
        long waiterNext = 0L;
        Unsafe resolved = null;
        // Leaving this block before resolved is set leaves UNSAFE null and any offset not yet read
        // at 0.
        init: {
            try {
                // The fallbacks run only when getUnsafe throws SecurityException.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException ignore) {
                try {
                    final Object[] args = {new PrivilegedInitAction()};
                    try {
                        // AccessController is looked up reflectively; on failure Unsafe's fields are scanned directly
                        unsafe = (Unsafe) Class.forName("java.security.AccessController")
                                .getMethod("doPrivileged", PrivilegedExceptionAction.class).invoke(null, args);
                    } catch (Exception e) {
                        unsafe = findUnsafe();
                    }
                } catch (Exception e2) {
                    // If throwRuntime returns instead of throwing, break init skips the offset
                    // lookups.
                    DispatchAdapter.throwRuntime("Could not initialize intrinsics", e2);
                    break init;
                }
            }
            try {
                waiters = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                listeners = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                value = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                waiterThread = unsafe.objectFieldOffset(Waiter.class
                        .getDeclaredField(""));
                waiterNext = unsafe.objectFieldOffset(Waiter.class
                        .getDeclaredField(""));
                // resolved is set only after all five offsets are read, so a partial lookup never
                // publishes an Unsafe.
                resolved = unsafe;
            } catch (NoSuchFieldException e3) {
                Helper.rethrow(e3);
            }
        }
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        waiterThreadOffset = waiterThread;
        waiterNextOffset = waiterNext;
        UNSAFE = resolved;
    }

    /**
     * Field.get(null) reads static fields; an instance field would make it throw, and that
     * exception reaches the static block's outer catch. The final NoSuchFieldError is an Error, so
     * that catch of Exception does not handle it and class initialization fails.
     */
    public static Unsafe findUnsafe() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            final Object v = field.get(null);
            if (Unsafe.class.isInstance(v)) {
                return Unsafe.class.cast(v);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public final boolean casListeners(final TrustedFuture future,
                           final FutureListenerNode node1, final FutureListenerNode node2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, future, listenersOffset, node1, node2);
    }

    @Override
    public final boolean casValue(final AbstractFutureState future,
                           final Object waiter1, final Object waiter2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, future, valueOffset, waiter1, waiter2);
    }

    @Override
    public final boolean casWaiters(final AbstractFutureState future,
                           final Waiter waiter1, final Waiter waiter2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, future, waitersOffset, waiter1, waiter2);
    }

    @Override
    public final FutureListenerNode gasListeners(final TrustedFuture future,
                                 final FutureListenerNode node) {
        FutureListenerNode node2;
        // Re-reads future.b and retries until casListeners replaces that value with node, then
        // returns the replaced value. When future.b already equals node, it returns at once
        // without writing. Example: with A stored and node B, the call returns A and leaves B
        // stored.
        do
            node2 = future.b;
        while (node != node2 &&
                !this.casListeners(future, node2, node));
        return node2;
    }

    @Override
    public final Waiter gasWaiters(final TrustedFuture future) {
        Waiter waiter2;
        do {
            // Swaps in Waiter.TOMBSTONE and returns the previous waiter; if TOMBSTONE is already
            // stored, it is returned and no CAS is attempted.
            waiter2 = future.c;
        } while (Waiter.TOMBSTONE != waiter2
                && !this.casWaiters(future, waiter2, Waiter.TOMBSTONE));
        return waiter2;
    }

    @Override
    public final void putNext(final Waiter waiter1,
                        final Waiter waiter2) {
        // putObject is a plain, non-volatile store.
        UNSAFE.putObject(waiter1, waiterNextOffset, waiter2);
    }

    @Override
    public final void putThread(final Waiter waiter,
                        final Thread thread) {
        UNSAFE.putObject(waiter, waiterThreadOffset, thread);
    }
}
