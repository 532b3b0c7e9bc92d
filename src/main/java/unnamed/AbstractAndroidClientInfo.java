package unnamed;

/**
 * The Android side of a log client's description (AbstractClientInfo.getAndroidClientInfo);
 * AndroidClientInfoValue is its value form. Its callers read none of its members.
 */
public abstract class AbstractAndroidClientInfo {
}
