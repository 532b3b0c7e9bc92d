/*
 * One task type with two independent entry points, each choosing its branch by mode: run() hands
 * flag, data and extra to the ad SDK, and invoke() works on target and argument. The two
 * constructors that take SDK types fill the run() fields, setting mode 0 for the event service
 * call and mode 1 for the ad listener call. The generic constructor fills only mode, target and
 * argument, leaving the run() fields false and null.
 */
package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchTask extends BaseLambda implements Action, Runnable {
  public final int mode;
  public final Object target;
  public final Object argument;
  // Used by run(): the flag and the two values handed to the SDK's event call.
  public final boolean flag;
  public final Object data;
  public final Object extra;

  public EventDispatchTask(Object target, int mode, Object argument) {
    super(0);
    this.mode = mode;
    this.target = target;
    this.argument = argument;
    this.flag = false;
    this.data = null;
    this.extra = null;
  }

  public EventDispatchTask(EventServiceImpl eventServiceImpl, String str, Map map, boolean z) {
    super(0);
    this.mode = 0;
    this.target = eventServiceImpl;
    this.argument = null;
    this.data = str;
    this.extra = map;
    this.flag = z;
  }

  public EventDispatchTask(boolean z, MaxAdListener maxAdListener, MaxAd maxAd, MaxError maxError) {
    super(0);
    this.mode = 1;
    this.flag = z;
    this.target = maxAdListener;
    this.argument = null;
    this.data = maxAd;
    this.extra = maxError;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.mode;
    Object obj = this.extra;
    Object obj2 = this.data;
    Object obj3 = this.target;
    boolean z = this.flag;
    switch (kind) {
      case 0:
        EventServiceImpl.a((EventServiceImpl) obj3, (String) obj2, (Map) obj, z);
        return;
      default:
        // Every mode other than 0 lands here, including the mode 1 set by the listener
        // constructor.
        com.applovin.impl.x2.G(z, (MaxAdListener) obj3, (MaxAd) obj2, (MaxError) obj);
        return;
    }
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Object argument = this.argument;
    Object target = this.target;
    switch (mode) {
      case 0:
        // The set's iterator walks a snapshot, so listeners added or removed while onDevice runs
        // do not disturb this loop.
        for (KtContinuation.Listener listener :
            (CopyOnWriteArraySet<KtContinuation.Listener>) ((ListenerHolder) target).listeners) {
          listener.onDevice((UpnpDevice) argument);
        }
        return UnitObject.INSTANCE;
      default:
        // For an endpoint named tv this gives "send from tv:", a newline, then the response's
        // string form.
        return "send from " + ((Endpoint) target).name + ":\n" + (DiscoveryResponse) argument;
    }
  }
}
