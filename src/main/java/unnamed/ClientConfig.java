/*
 * An immutable client configuration taken from a ClientConfigBuilder. DEFAULT holds whatever a
 * newly made builder contains.
 */
package unnamed;

public final class ClientConfig {
	public static final ClientConfig DEFAULT;
	public final RequestDispatcher dispatcher;
	public final ClientProxy2 connectionPool;
	public final ChildRegistry children;
	public final androidx.collection.SimpleArrayMap listeners;
	public final androidx.collection.SimpleArrayMap extensions;
	public final ServiceBinder authenticator;
	public final CertificateSet certificates;

	static {
		ClientConfigBuilder builder = new ClientConfigBuilder();
		DEFAULT = new ClientConfig(builder);
	}

	/**
	 * Fields not wrapped here share the builder's objects, so later changes to those objects
	 * through the builder are visible through this config.
	 */
	public ClientConfig(final ClientConfigBuilder cb) {
		dispatcher = cb.dispatcher;
		connectionPool = cb.connectionPool;
		children = cb.children;
		// listeners and extensions are wrapped in new androidx.collection.SimpleArrayMap instances. The other fields
		// keep the builder's references.
		listeners = new androidx.collection.SimpleArrayMap<>(cb.listeners);
		extensions = new androidx.collection.SimpleArrayMap<>(cb.extensions);
		authenticator = cb.authenticator;
		certificates = cb.certificates;
	}
}
