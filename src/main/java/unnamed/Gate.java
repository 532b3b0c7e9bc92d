/*
 * An abstract check that reports through isOpen whether it is open.
 */
package unnamed;

public abstract class Gate {
  public abstract boolean isOpen();
}
