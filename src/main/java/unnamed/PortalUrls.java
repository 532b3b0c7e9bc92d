package unnamed;

/**
 * The address of a portal as the user typed it, made whole: a scheme where none is given, and a
 * closing slash unless it names a script.
 */
public final class PortalUrls {

    public static String normalize(String url) {
        String value = url.trim();
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        int query = value.indexOf('?');
        String path = query >= 0 ? value.substring(0, query) : value;
        if (!path.endsWith("/") && !path.endsWith(".php")) {
            value = path + "/" + (query >= 0 ? value.substring(query) : "");
        }
        return value;
    }
}
