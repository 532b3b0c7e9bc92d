package unnamed;

/**
 * The app part of a consent request (ConsentRequestBuilder): package name, label and version code
 * (a decimal string, unset when the package could not be read).
 */
public final class ConsentAppInfo {
    public String packageName;
    public String appLabel;
    public String versionCode;
}
