package unnamed;

/**
 * The value form of AbstractAndroidClientInfo that ClientInfo holds and compares; its callers read
 * none of its members, so it carries none.
 */
public final class AndroidClientInfoValue extends AbstractAndroidClientInfo {
}
