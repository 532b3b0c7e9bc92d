package unnamed;

/** The owner of a broadcast receiver, told of every broadcast it gets (ActionReceiver). */
public interface ActionOwner {
    void onReceived();
}
