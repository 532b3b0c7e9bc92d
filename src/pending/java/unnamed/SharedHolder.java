/*
 * Holds one process-wide SharedState2, created when this class is first initialized.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedState2 instance = new SharedState2();
}
