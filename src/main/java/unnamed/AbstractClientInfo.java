package unnamed;

/**
 * The client that a batch of log events comes from (after the transport backend's ClientInfo): its
 * type and its Android client data. ClientInfo is its value form.
 */
public abstract class AbstractClientInfo {

    public enum ClientType {
        ANDROID_FIREBASE
    }

    public abstract AbstractAndroidClientInfo getAndroidClientInfo();

    public abstract ClientType getClientType();

    /** getClientType under the name ClientInfoEncoder reads it by. */
    public final ClientType clientType() {
        return getClientType();
    }

    /** getAndroidClientInfo under the name ClientInfoEncoder reads it by. */
    public final AbstractAndroidClientInfo androidClientInfo() {
        return getAndroidClientInfo();
    }
}
