/*
 * Thread-local whose value starts as 0L in every thread.
 */
package unnamed;

public final class ZeroLongThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return 0L;
    }
}
