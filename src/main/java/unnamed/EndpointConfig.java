/*
 * Immutable endpoint description: copy rebuilds it with chosen fields replaced, and getHost pulls
 * the bare host name out of url.
 */
package unnamed;

public final class EndpointConfig {
	public final int kind;
	public final String query;
	public final String path;
	public final String url;
	public final String user;
	public final String token;

	public EndpointConfig(int kind, String user, String url, String path, String query, String token) {
		this.kind = kind;
		this.user = user;
		this.url = url;
		this.path = path;
		this.query = query;
		this.token = token;
	}

	/**
	 * A set mask bit keeps the original field and a clear bit takes the argument (1 user, 2 url,
	 * 16 token); kind, path and query are always kept. For example, mask 3 keeps user and url and
	 * replaces only token.
	 */
	public static EndpointConfig copy(EndpointConfig endpointconfig, String user, String url, String token, int mask) {
		return new EndpointConfig(
				endpointconfig.kind,
				(mask & 1) != 0 ? endpointconfig.user : user,
				(mask & 2) != 0 ? endpointconfig.url : url,
				endpointconfig.path,
				endpointconfig.query,
				(mask & 16) != 0 ? endpointconfig.token : token
		);
	}

	public final String getHost() {
		String schemePart = StringUtils.substringAfter(url, "://", url);
		String pathPart = StringUtils.substringBeforeChar('/', schemePart, schemePart);
		String portPart = StringUtils.substringBeforeChar(':', pathPart, pathPart);
		return StringUtils.substringAfterChar('@', portPart, portPart);
	}
}
