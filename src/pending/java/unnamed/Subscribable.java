/*
 * Lets consumers of Update register for updates and deregister again.
 */
package unnamed;

public interface Subscribable {
  void unsubscribe(Consumer2<Update> consumer);

  void subscribe(Consumer2<Update> consumer);
}
