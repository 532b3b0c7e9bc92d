/*
 * Single-method callback that hands a ResponseInfoParcel to its implementer.
 */
package unnamed;

public interface EventDispatcher {

  void dispatch(final ResponseInfoParcel responseInfoParcel);
}
