package unnamed;

public class ContextHolder extends BaseHolder implements SessionProvider {
    public ContextHolder(ProtoMessage15 messageSource) {
        super(messageSource);
    }

    /** The app context a provider of the ad graph hands in (ProducerSupplier kind 5); it builds no message. */
    public android.content.Context context;

    public ContextHolder(android.content.Context context) {
        super(null);
        this.context = context;
    }

    /** A holder of the given app context (ProviderFactory5 kind 1). */
    public static ContextHolder from(android.content.Context context) {
        return new ContextHolder(context);
    }
}
