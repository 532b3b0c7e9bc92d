package unnamed;

public final class ClientConfig {
	public static final ClientConfig DEFAULT;
	public final RequestDispatcher dispatcher;
	public final ClientProxy2 connectionPool;
	public final ChildRegistry children;
	public final TimestampMap listeners;
	public final TimestampMap extensions;
	public final ServiceBinder authenticator;
	public final CertificateSet certificates;

	static {
		ClientConfigBuilder builder = new ClientConfigBuilder();
		// DEFAULT takes whatever a fresh builder holds.
		DEFAULT = new ClientConfig(builder);
	}

	public ClientConfig(final ClientConfigBuilder cb) {
		dispatcher = cb.dispatcher;
		connectionPool = cb.connectionPool;
		children = cb.children;
		// listeners and extensions are wrapped in new TimestampMap instances. The other fields
		// keep the builder's references.
		listeners = new TimestampMap<>(cb.listeners);
		extensions = new TimestampMap<>(cb.extensions);
		authenticator = cb.authenticator;
		certificates = cb.certificates;
	}
}
