/*
 * Groups a provider's name, deferred loader and options with its own sender and receiver, and a
 * handler that can be set later.
 */
package unnamed;

public final class ProviderRecord {
    public final String name;
    public final DeferredLoader source;
    public final Executor2 options;
    public final ProviderSender sender;
    public final HashCodeListener receiver;
    public ProviderHandler handler;

    public ProviderRecord(final String name, final DeferredLoader provider, final Executor2 options) {
        // The sender and receiver get this record before name, source and options are assigned, so
        // any read of those fields inside their constructors sees null.
        this.sender = new ProviderSender(this);
        this.receiver = new HashCodeListener(this);
        this.name = name;
        this.source = provider;
        this.options = options;
    }
}
