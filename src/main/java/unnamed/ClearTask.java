/*
 * Runs one of three analytics service calls as a timed task, chosen by kind and fed the stored
 * payload plus a time kept by the TimedRunnable base.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearTask extends TimedRunnable {
  public final int kind;
  public final BridgeContext owner5;
  public final Object payload;

  public ClearTask(BridgeContext session, Object payload, int kind) {
    super(session, true);
    this.kind = kind;
    this.owner5 = session;
    this.payload = payload;
  }

  @Override
  public final void execute() throws RemoteException {
    // Kind 0 sends the payload as default event parameters and kind 1 as consent parameters, both
    // with startMillis; any other kind sends it as a user id with startElapsed, so payload must be
    // a Bundle for 0 and 1 and a String otherwise, and each branch checks that the service is not
    // null first.
    switch (this.kind) {
      case 0:
        IAnalyticsService service = this.owner5.service;
        Preconditions3.checkNotNull(service);
        service.setDefaultEventParameters((Bundle) this.payload, this.startMillis);
        return;
      case 1:
        IAnalyticsService service2 = this.owner5.service;
        Preconditions3.checkNotNull(service2);
        service2.setConsentParams((Bundle) this.payload, this.startMillis);
        return;
      default:
        IAnalyticsService service3 = this.owner5.service;
        Preconditions3.checkNotNull(service3);
        service3.setUserId(this.startElapsed, (String) this.payload);
        return;
    }
  }
}
