package unnamed;

/** Receives the app events that AppEventListenerStub takes from the ad service. */
public interface AppEventSink {
    void dispatch(String name, String data);
}
