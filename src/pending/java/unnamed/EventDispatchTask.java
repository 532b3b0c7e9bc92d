package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchTask extends BaseLambda implements Action {
  public final int mode;
  public final Object target;
  public final Object argument;

  public EventDispatchTask(Object target, int mode, Object argument) {
    super(0);
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Object argument = this.argument;
    Object target = this.target;
    // Mode 0 casts target to ListenerHolder and any other mode casts it to Endpoint, so a
    // mismatched pair throws ClassCastException.
    switch (mode) {
      case 0:
        // A CopyOnWriteArraySet iterates over a snapshot, so listeners may unregister while the
        // loop runs.
        for (Continuation2.Listener listener :
            (CopyOnWriteArraySet<Continuation2.Listener>) ((ListenerHolder) target).listeners) {
          listener.onDevice((UpnpDevice) argument);
        }
        return UnitObject.INSTANCE;
      default:
        return "send from " + ((Endpoint) target).name + ":\n" + (DiscoveryResponse) argument;
    }
  }
}
