/*
 * Per-thread boolean flag that reads as false on each thread until that thread sets it.
 */
package unnamed;

public final class BooleanThreadLocal extends ThreadLocal<Boolean>
{
    @Override
    public final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
