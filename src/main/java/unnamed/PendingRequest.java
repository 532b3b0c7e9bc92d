package unnamed;

public interface PendingRequest extends Api.Client {
    void setCallback(SignInCallbacks callback);

    void cancel();

    /** The request's handle (SubtitleCueBuilder.bindView hands it to its listener). */
    default RequestHandle getHandle() {
        return new RequestHandle(this);
    }
}
