/*
 * LoadException2 subclass with a no-argument constructor and one that passes on a cause.
 */
package unnamed;

public class WrappedException3 extends LoadException2 {
    public WrappedException3() {
    }

    public WrappedException3(Throwable th) {
        super(th);
    }
}
