package unnamed;

public interface PendingRequest extends ApiDefinition.ClientConnection {
    void setCallback(SignInCallbacks callback);

    void cancel();
}
