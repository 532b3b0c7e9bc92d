/*
 * Adapts RemoteListener callbacks to a ReportCallbacks.Listener. Payload parcels are converted to
 * response info, and refresh events are wrapped in ReportRefresh before being handed on. Status
 * codes are dropped, and a null listener turns every callback into a no-op.
 */
package unnamed;

public final class ForwardingListener2 extends RemoteListener {

    public final ReportCallbacks.Listener listener;

    public ForwardingListener2(ReportCallbacks.Listener aVar, String s) {
        listener = aVar;
    }

    @Override // unnamed.RemoteListener
    public final void onStatus(int i) {
    }

    @Override // unnamed.RemoteListener
    public final void onPayload(ResponseInfoParcel responseInfoParcel) {
        ReportCallbacks.Listener fieldOps = this.listener;
        if (fieldOps != null) {
            fieldOps.handleResponse(responseInfoParcel.toResponseInfo());
        }
    }

    @Override // unnamed.RemoteListener
    public final void onEvent(RefreshEvent refreshEvent) {
        ReportCallbacks.Listener emblemAccount = this.listener;
        if (emblemAccount != null) {
            ReportRefresh refresh = new ReportRefresh(refreshEvent);
            emblemAccount.handleRefresh(refresh);
        }
    }
}
