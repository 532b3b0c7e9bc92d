/*
 * An abstract source of an error; subclasses decide which Throwable getError returns.
 */
package unnamed;

public abstract class ThrowableSource {

    abstract public Throwable getError();
}
