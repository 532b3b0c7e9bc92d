package unnamed;

/**
 * What a ClientConfig is built from: ClientConfig copies each field (the two maps into maps of
 * its own). A fresh builder holds no dispatcher, pool, registry, authenticator or certificates and
 * two empty maps, which is what ClientConfig.DEFAULT takes.
 */
public final class ClientConfigBuilder {
    public RequestDispatcher dispatcher;
    public ClientProxy2 connectionPool;
    public ChildRegistry children;
    public final androidx.collection.SimpleArrayMap listeners = new androidx.collection.SimpleArrayMap<>();
    public final androidx.collection.SimpleArrayMap extensions = new androidx.collection.SimpleArrayMap<>();
    public ServiceBinder authenticator;
    public CertificateSet certificates;
}
