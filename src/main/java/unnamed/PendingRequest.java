package unnamed;

public interface PendingRequest extends Api.Client {
    void setCallback(SignInCallbacks callback);

    void cancel();
}
