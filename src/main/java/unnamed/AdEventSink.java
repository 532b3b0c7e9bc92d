package unnamed;

/** Where an ad component reports that its event happened. */
public interface AdEventSink {
    void onEvent();
}
