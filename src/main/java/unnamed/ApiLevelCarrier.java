/*
 * Carries one API level value; the parent Dispatch always receives the fixed argument 29.
 */
package unnamed;

public final class ApiLevelCarrier extends Dispatch {
    public final int apiLevel;

    public ApiLevelCarrier(int apiLevel) {
        super(29);
        this.apiLevel = apiLevel;
    }
}
