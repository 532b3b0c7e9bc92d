package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends FutureAtomicHelper {
    public static final long headOffset;
    public static final long nextOffset;
    public static final long ownerOffset;
    public static final long stateOffset;

    public static final Unsafe UNSAFE;

    public static final long tailOffset;

    static {
        Unsafe unsafe;
        long state = 0L;
        long head = 0L;
        long tail = 0L;
        long owner = 0L;
        long next = 0L;
        Unsafe resolved = null;
        init: {
            try {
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
                    DispatchAdapter.throwRuntime("Could not initialize intrinsics", e2);
                    break init;
                }
            }
            try {
                state = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                head = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                tail = unsafe.objectFieldOffset(AbstractFutureState.class
                        .getDeclaredField(""));
                owner = unsafe.objectFieldOffset(Waiter.class
                        .getDeclaredField(""));
                next = unsafe.objectFieldOffset(Waiter.class
                        .getDeclaredField(""));
                resolved = unsafe;
            } catch (NoSuchFieldException e3) {
                Helper.rethrow(e3);
            }
        }
        stateOffset = state;
        headOffset = head;
        tailOffset = tail;
        ownerOffset = owner;
        nextOffset = next;
        UNSAFE = resolved;
    }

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
    public final boolean e(final TrustedFuture abstractQueuedSynchronizer2,
                           final FutureListenerNode node1, final FutureListenerNode node2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, abstractQueuedSynchronizer2, headOffset, node1, node2);
    }

    @Override
    public final boolean f(final AbstractFutureState abstractQueuedSynchronizer3,
                           final Object waiter1, final Object waiter2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, abstractQueuedSynchronizer3, tailOffset, waiter1, waiter2);
    }

    @Override
    public final boolean g(final AbstractFutureState abstractQueuedSynchronizer3,
                           final Waiter waiter1, final Waiter waiter2) {
        return UnsafeHelper.compareAndSetField(UNSAFE, abstractQueuedSynchronizer3, stateOffset, waiter1, waiter2);
    }

    @Override
    public final FutureListenerNode a(final TrustedFuture abstractQueuedSynchronizer2,
                                 final FutureListenerNode node) {
        FutureListenerNode node2;
        do
            node2 = abstractQueuedSynchronizer2.b;
        while (node != node2 &&
                !this.e(abstractQueuedSynchronizer2, node2, node));
        return node2;
    }

    @Override
    public final Waiter b(final TrustedFuture abstractQueuedSynchronizer2) {
        Waiter waiter2;
        do {
            waiter2 = abstractQueuedSynchronizer2.c;
        } while (Waiter.c != waiter2
                && !this.g(abstractQueuedSynchronizer2, waiter2, Waiter.c));
        return waiter2;
    }

    @Override
    public final void c(final Waiter waiter1,
                        final Waiter waiter2) {
        UNSAFE.putObject(waiter1, nextOffset, waiter2);
    }

    @Override
    public final void d(final Waiter waiter,
                        final Thread thread) {
        UNSAFE.putObject(waiter, ownerOffset, thread);
    }
}
