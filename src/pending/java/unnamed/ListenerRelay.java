/*
 * Forwards volume start and stop callbacks to the selected route on the owner's handler thread.
 */
package unnamed;

public final class ListenerRelay extends VolumeController {
    public final RouteRegistry.Coordinator.SessionRecord owner;

    public ListenerRelay(RouteRegistry.Coordinator.SessionRecord sessionRecord, int i, int i2, int i3, String str) {
        // Passes the constructor arguments to the superclass in the order (i, str, i2, i3).
        super(i, str, i2, i3);
        this.owner = sessionRecord;
    }

    @Override // unnamed.VolumeController
    public final void onStarted(int i) {
        this.owner.this$0.handler.post(new Runnable() {
            @Override
            public final void run() {
                // The route is read when the task runs rather than when it is posted, so it
                // follows any change made in between; with no route the call is dropped.
                RouteRegistry.Route route = ListenerRelay.this.owner.this$0.selectedRoute;
                if (route != null) {
                    // onStarted sets the volume to the given value.
                    route.setVolume(i);
                }
            }
        });
    }

    @Override // unnamed.VolumeController
    public final void onStopped(int i) {
        this.owner.this$0.handler.post(new Runnable() {
            @Override
            public final void run() {
                RouteRegistry.Route route = ListenerRelay.this.owner.this$0.selectedRoute;
                if (route != null) {
                    // onStopped adjusts the volume by the given value and does not set it.
                    route.adjustVolume(i);
                }
            }
        });
    }
}
