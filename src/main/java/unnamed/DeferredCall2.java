/*
 * Runnable that captures a q4 target, a float and a flag, and passes all three to the static q4.i
 * call when run.
 */
package unnamed;

public final class DeferredCall2 implements Runnable {
    public final com.applovin.impl.q4 target;
    public final float value;
    public final boolean flag;

    public DeferredCall2(com.applovin.impl.q4 target, float value, boolean flag) {
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        com.applovin.impl.q4.i(target, value, flag);
    }
}
