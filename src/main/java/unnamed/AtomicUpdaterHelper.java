/*
 * Implements the CasHelper operations with AtomicReferenceFieldUpdater instances supplied by the
 * caller, one for each field: the thread and next link on CasValue, and the head, listeners and
 * value fields on CasTarget. The two lazySet methods store through the updater's ordered lazySet
 * rather than a full volatile write. Each of the three cas methods retries a failed compareAndSet
 * while the field still holds the expected reference. It returns false only once the field holds
 * something else.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends CasHelper {
    public final AtomicReferenceFieldUpdater<CasValue, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<CasValue, CasValue> nextUpdater;
    public final AtomicReferenceFieldUpdater<CasTarget, CasValue> headUpdater;
    public final AtomicReferenceFieldUpdater<CasTarget, CallbackNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<CasTarget, Object> valueUpdater;

    /**
     * Updaters are stored as given, and each must target the matching field of CasValue or
     * CasTarget because the methods use them with no further check.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater<CasValue, Thread> atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater<CasValue, CasValue> atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater<CasTarget, CasValue> atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater<CasTarget, CallbackNode> atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater<CasTarget, Object> atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void lazySetNext(CasValue casValue, CasValue casValue2) {
        this.nextUpdater.lazySet(casValue, casValue2);
    }

    @Override
    public final void lazySetThread(CasValue casValue, Thread thread) {
        this.threadUpdater.lazySet(casValue, thread);
    }

    @Override
    public final boolean casListeners(CasTarget<?> casTarget, CallbackNode callbackNode, CallbackNode callbackNode2) {
        // The loop ends with true on a successful swap; a failed swap is retried only while the
        // field still reads as the expected node, so false means a different node is now
        // installed.
        while (!this.listenersUpdater.compareAndSet(casTarget, callbackNode, callbackNode2)) {
            if (this.listenersUpdater.get(casTarget) != callbackNode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(CasTarget<?> casTarget, Object obj, Object obj2) {
        // Same retry rule as casListeners, with expected and new values compared by reference.
        while (!this.valueUpdater.compareAndSet(casTarget, obj, obj2)) {
            if (this.valueUpdater.get(casTarget) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casHead(CasTarget<?> casTarget, CasValue casValue, CasValue casValue2) {
        // Same retry rule, applied to the head node of the waiter chain.
        while (!this.headUpdater.compareAndSet(casTarget, casValue, casValue2)) {
            if (this.headUpdater.get(casTarget) != casValue) {
                return false;
            }
        }
        return true;
    }
}
