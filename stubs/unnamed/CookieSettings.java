package unnamed;

/** Stand-in for the ad SDK's internals: the cookie settings of its web requests (none kept here). */
public final class CookieSettings {
}
