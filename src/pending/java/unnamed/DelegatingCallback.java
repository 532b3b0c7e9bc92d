/*
 * BaseCallback that holds a ResultSink as its delegate.
 */
package unnamed;

public final class DelegatingCallback extends BaseCallback {

  public final ResultSink delegate;

  public DelegatingCallback(ResultSink delegate, ListenerRegistry.Key key) {
    this.delegate = delegate;
  }

}
