package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Picks the User-Agent of a stream request. The first that is set wins: the agent given by the
 * caller (an item's or an intent's "ua"), a User-Agent among the request headers, the provider's
 * agent for the channel (the channel's "ua", then the provider's), else the player's own default.
 * "@chrome" and the other ids of UserAgents stand for the agent they name.
 */
public final class UserAgentBuilder {

    private UserAgentBuilder() {
    }

    public static String build(BaseProvider provider, String userAgent, Map<String, String> headers, Channel channel,
                               String fallback) {
        String agent = AppUtils.trimToNull(userAgent);
        if (agent == null && headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if ("User-Agent".equalsIgnoreCase(entry.getKey())) {
                    agent = AppUtils.trimToNull(entry.getValue());
                }
            }
        }
        if (agent == null) {
            if (provider != null) {
                agent = provider.getUserAgent(channel);
            } else if (channel != null) {
                agent = AppUtils.trimToNull(channel.getAttribute("ua"));
            }
        }
        if (agent == null) {
            return fallback;
        }
        return UserAgents.userAgentFor(agent);
    }

    public static String buildUserAgent(BaseProvider provider, String userAgent, Map<String, String> headers,
                                        Channel channel, String fallback) {
        return build(provider, userAgent, headers, channel, fallback);
    }

    public static String resolveUserAgent(BaseProvider provider, String userAgent, Map<String, String> headers,
                                          Channel channel, String fallback) {
        return build(provider, userAgent, headers, channel, fallback);
    }

    /** Drops every User-Agent header, whatever its case, so that the one put next is the only one. */
    public static void sanitize(Map<String, String> headers) {
        Iterator<String> keys = headers.keySet().iterator();
        while (keys.hasNext()) {
            if ("User-Agent".equalsIgnoreCase(keys.next())) {
                keys.remove();
            }
        }
    }

    public static void apply(Map<String, String> headers) {
        sanitize(headers);
    }

    public static void prepareHeaders(Map<String, String> headers) {
        sanitize(headers);
    }
}
