/*
 * Classifies a URL as a special link and launches it. resolveSpecialLink returns a marker string
 * for URLs starting with "acestream" or whose host ends in one of allowedHosts, and null
 * otherwise, including for null input or text without "://". openLink turns a link and a type into
 * either a VIEW intent or an Ace Stream start_content intent, started from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class AceStreamLinks {

    public static final List<String> allowedHosts = Arrays.asList("", "youtube.com");

    public static String resolveSpecialLink(String url) {
        if (url != null && StringUtils.contains(url, "://", false)) {
            if (StringExt.startsWith(url, "acestream", false)) {
                return "";
            }
            String host = StringUtils.substringBefore(StringUtils.substringAfter(url, "://", url), "/");
            Iterable hosts = allowedHosts;
            if ((hosts instanceof Collection) && ((Collection) hosts).isEmpty()) {
                return null;
            }
            for (Object suffix : hosts) {
                if (StringExt.endsWith(host, (String) suffix, false)) {
                    return "";
                }
            }
            return null;
        }
        return null;
    }

    public static void openLink(String link, String type, Activity activity) {
        if (type.equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            activity.startActivity(intent);
        } else if (type.equals("")) {
            Intent intent = new Intent("org.acestream.action.start_content");
            String contentId = StringUtils.substringAfter(link, "://", link);
            intent.setData(Uri.parse("acestream:?content_id=" + contentId));
            activity.startActivity(intent);
        }
    }
}
