/*
 * Deprecated callback with a single argument-free onRefresh method.
 */
package unnamed;

@Deprecated
public interface RefreshListener {

  void onRefresh();
}
