package unnamed;

import java.net.HttpCookie;

/** Takes each cookie a response sets, in the order they come. */
public interface CookieCallback {
    void invoke(HttpCookie cookie);
}
