/*
 * A final subclass of g53, built with the argument 0 and adding no members.
 */
package unnamed;

public final class ExecutorSlot extends g53 {
    public ExecutorSlot() {
        super(0);
    }
}
