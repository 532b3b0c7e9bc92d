package unnamed;

/**
 * The sending half of an ad SDK engine record (a stand-in for the SDK's class): ProviderRecord
 * makes one for itself, as it makes its receiving half (HashCodeListener). The SDK's engine that
 * would send through it is not rebuilt; nothing calls a member of it.
 */
public final class ProviderSender {
    public final ProviderRecord owner;

    public ProviderSender(ProviderRecord owner) {
        this.owner = owner;
    }
}
