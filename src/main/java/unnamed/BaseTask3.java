/*
 * Abstract action base that hands null to TaskBase and sets DEFAULT_MODE to 0.
 */
package unnamed;

public abstract class BaseTask3 extends TaskBase implements Action {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseTask3() {
        super(null);
    }
}
