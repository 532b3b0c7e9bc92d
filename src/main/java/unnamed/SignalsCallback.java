package unnamed;

/** Receives the signals that a signal request gathered, or the message of its failure. */
public interface SignalsCallback {
    void onSignals(SignalsResponse response);

    void onFailure(String message);
}
