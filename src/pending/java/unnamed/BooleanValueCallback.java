/*
 * Abstract callback that holds a ks observer, a last Boolean value starting as TRUE and a busy
 * flag starting as false.
 */
package unnamed;

public abstract class BooleanValueCallback{
    public final ks callback;

    public Boolean lastValue;
    public  boolean isBusy;

    public abstract void onValue(Object  value);

   public BooleanValueCallback(ks targetObserver) {
        this.lastValue= Boolean.TRUE;
       this.callback=targetObserver;

        this.isBusy= false;
    }
}
