/*
 * A Runnable whose run does nothing; its type parameter V goes unused.
 */
package unnamed;

public final class GenericRunnable<V> implements Runnable {
  @Override
  public void run() {
  }
}
